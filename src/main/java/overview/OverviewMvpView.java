package overview;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * View contract bound by ScreenModule.provideOverviewPresenter.
 */
public interface OverviewMvpView extends BaseView {
}
