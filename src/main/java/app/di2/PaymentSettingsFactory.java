/*
 * Yields a PaymentSettingsPresenter for PaymentSettingsView: get() draws a
 * PaymentSettingsPresenter2 from its provider and routes it through the static
 * providePaymentSettings into ScreenModule.provideSettingsPresenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsPresenter2;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsView;
import javax.inject.Provider;

public final class PaymentSettingsFactory implements Provider {
    private final ScreenModule screenModule;
    /**
     * Source of the PaymentSettingsPresenter2 instances; it is called inside get() each time.
     */
    private final Provider<PaymentSettingsPresenter2<PaymentSettingsView>> provider;

    public PaymentSettingsFactory(ScreenModule screenModule, Provider<PaymentSettingsPresenter2<PaymentSettingsView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    public static PaymentSettingsFactory create(ScreenModule screenModule, Provider<PaymentSettingsPresenter2<PaymentSettingsView>> presenterProvider) {
        return new PaymentSettingsFactory(screenModule, presenterProvider);
    }

    public static PaymentSettingsPresenter<PaymentSettingsView> providePaymentSettings(ScreenModule screenModule, PaymentSettingsPresenter2<PaymentSettingsView> presenter2) {
        // The module method invoked is provideSettingsPresenter; a null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(screenModule.provideSettingsPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public PaymentSettingsPresenter<PaymentSettingsView> get() {
        // The provider runs before the module, so the module receives the instance fetched on this
        // same call.
        return providePaymentSettings(this.screenModule, this.provider.get());
    }
}
