/*
 * Each get() asks the held Provider for a presenter, passes it through
 * ScreenModule.provideCalleliaPreloadPresenter, which returns the same instance, and null-checks
 * it. The static create only builds a factory, while provideChecked does the binding and the check
 * and needs no factory instance.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaCardSetupPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaPaymentPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.CalleliaPaymentView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that exposes CalleliaPaymentPresenter and is backed by CalleliaCardSetupPresenterImpl.
 */
public final class ScreenModuleCalleliaPreloadFactory implements Provider<CalleliaPaymentPresenter<CalleliaPaymentView>> {
  private final ScreenModule module;

  /**
   * The constructor never reads it; the first request goes out on the first get(), and a new
   * request on every get() after that.
   */
  private final Provider<CalleliaCardSetupPresenterImpl<CalleliaPaymentView>> presenterProvider;

  public ScreenModuleCalleliaPreloadFactory(ScreenModule module,
      Provider<CalleliaCardSetupPresenterImpl<CalleliaPaymentView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CalleliaPaymentPresenter<CalleliaPaymentView> get() {
    // The module method returns a null from the provider unchanged, so the null check in
    // provideChecked is what rejects it.
    return provideChecked(module, presenterProvider.get());
  }

  public static ScreenModuleCalleliaPreloadFactory create(ScreenModule module,
      Provider<CalleliaCardSetupPresenterImpl<CalleliaPaymentView>> presenterProvider) {
    return new ScreenModuleCalleliaPreloadFactory(module, presenterProvider);
  }

  /**
   * A null from provideCalleliaPreloadPresenter throws here with the message below.
   */
  public static CalleliaPaymentPresenter<CalleliaPaymentView> provideChecked(ScreenModule module,
      CalleliaCardSetupPresenterImpl<CalleliaPaymentView> presenter) {
    return Preconditions.checkNotNull(module.provideCalleliaPreloadPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
