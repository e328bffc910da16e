/*
 * Supplies ManageAccountMvpPresenter by taking a ManageAccountPresenter from the held Provider and
 * returning it through ScreenModule.provideManageAccountPresenter after a null check.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountMvpView;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountPresenter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleManageAccountFactory implements Provider<ManageAccountMvpPresenter<ManageAccountMvpView>> {
  private final ScreenModule module;

  private final Provider<ManageAccountPresenter<ManageAccountMvpView>> presenterProvider;

  public ScreenModuleManageAccountFactory(ScreenModule module,
      Provider<ManageAccountPresenter<ManageAccountMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ManageAccountMvpPresenter<ManageAccountMvpView> get() {
    // The fetch from presenterProvider happens on every call, before the module method runs.
    return create(module, presenterProvider.get());
  }

  /**
   * Unlike ScreenModuleMainPresenterFactory.create, which builds a factory, this create does the
   * binding itself and returns the presenter; this class is constructed only through its
   * constructor.
   */
  public static ManageAccountMvpPresenter<ManageAccountMvpView> create(ScreenModule module,
      ManageAccountPresenter<ManageAccountMvpView> presenter) {
    return Preconditions.checkNotNull(module.provideManageAccountPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
