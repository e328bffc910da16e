package screen;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Presenter contract bound by ScreenModule.provideScreenPresenter.
 */
public interface ScreenMvpPresenter<V extends ScreenMvpView> extends PresenterContract<V> {
}
