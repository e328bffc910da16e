package screen;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * View contract bound by ScreenModule.provideScreenPresenter.
 */
public interface ScreenMvpView extends BaseView {
}
