/*
 * Supplies AccountReportPresenter2<AccountReportView>: it takes an AccountReportPresenter from the
 * held Provider, passes it through ScreenModule.provideReportPresenter, which returns it
 * unchanged, and null-checks it. Here the class named AccountReportPresenter is the subtype and
 * AccountReportPresenter2 is the returned type.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.report.AccountReportPresenter;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportPresenter2;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleReportFactory implements Provider<AccountReportPresenter2<AccountReportView>> {
  private final ScreenModule module;

  /**
   * Asked afresh on every get(); the factory holds no presenter of its own.
   */
  private final Provider<AccountReportPresenter<AccountReportView>> presenterProvider;

  public ScreenModuleReportFactory(ScreenModule module,
      Provider<AccountReportPresenter<AccountReportView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AccountReportPresenter2<AccountReportView> get() {
    // Trace: the provider yields R, the module returns R and checkNotNull returns R; if R is null,
    // checkNotNull throws NullPointerException instead.
    return provideChecked(module, presenterProvider.get());
  }

  public static ScreenModuleReportFactory create(ScreenModule module,
      Provider<AccountReportPresenter<AccountReportView>> presenterProvider) {
    return new ScreenModuleReportFactory(module, presenterProvider);
  }

  public static AccountReportPresenter2<AccountReportView> provideChecked(ScreenModule module,
      AccountReportPresenter<AccountReportView> presenter) {
    return Preconditions.checkNotNull(module.provideReportPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
