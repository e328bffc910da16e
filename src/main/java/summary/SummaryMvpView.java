package summary;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * View contract bound by ScreenModule.provideSummaryPresenter.
 */
public interface SummaryMvpView extends BaseView {
}
