/*
 * Bridges a provider of the concrete SecurePaymentPresenter2 to callers that want the
 * SecurePaymentPresenter interface. get() fetches the implementation and passes it to the screen
 * module's providePaymentSecurePresenter, then returns the result once it is checked non-null. The
 * static providePaymentSecure serves callers that already hold an implementation.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentPresenter2;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentSecureFactory implements Provider<SecurePaymentPresenter<SecurePaymentView>> {
  private final ScreenModule component;
  /**
   * Source of the implementation; it is queried only inside get().
   */
  private final Provider<SecurePaymentPresenter2<SecurePaymentView>> provider;

  public PaymentSecureFactory(ScreenModule component,
      Provider<SecurePaymentPresenter2<SecurePaymentView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static PaymentSecureFactory create(ScreenModule component,
      Provider<SecurePaymentPresenter2<SecurePaymentView>> provider) {
    return new PaymentSecureFactory(component, provider);
  }

  public static SecurePaymentPresenter<SecurePaymentView> providePaymentSecure(ScreenModule instance,
      SecurePaymentPresenter2<SecurePaymentView> param1) {
    return Preconditions.checkNotNull(instance.providePaymentSecurePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecurePaymentPresenter<SecurePaymentView> get() {
    // Every call repeats the fetch and the module call; no presenter is kept on this object.
    return providePaymentSecure(component, provider.get());
  }
}
