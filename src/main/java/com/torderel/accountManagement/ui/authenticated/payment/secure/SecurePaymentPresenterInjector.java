/*
 * Writes the presenter straight into the activity's package-private field, so this class must stay
 * in the activity's package.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

public final class SecurePaymentPresenterInjector {
    public static void injectPresenter(SecurePaymentActivity target,
                                       SecurePaymentPresenter<SecurePaymentView> presenter) {
        target.presenter = presenter;
    }
}
