/*
 * Supplies AccountReportAdapter by calling ScreenModule.provideAccountReportAdapter on each get(),
 * so every call yields a new adapter over a new empty list.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.report.AccountReportAdapter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleAccountReportAdapterFactory implements Provider<AccountReportAdapter> {
  private final ScreenModule module;

  public ScreenModuleAccountReportAdapterFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public AccountReportAdapter get() {
    return provideAccountReportAdapter(module);
  }

  public static AccountReportAdapter provideAccountReportAdapter(ScreenModule module) {
    // The module builds the adapter with new, which never yields null, so as written this check
    // always passes.
    return Preconditions.checkNotNull(module.provideAccountReportAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
