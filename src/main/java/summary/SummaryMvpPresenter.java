package summary;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Presenter contract bound by ScreenModule.provideSummaryPresenter.
 */
public interface SummaryMvpPresenter<V extends SummaryMvpView> extends PresenterContract<V> {
}
