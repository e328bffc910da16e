package overview;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Presenter contract bound by ScreenModule.provideOverviewPresenter.
 */
public interface OverviewMvpPresenter<V extends OverviewMvpView> extends PresenterContract<V> {
}
