/*
 * Lets injection code assign the presenter to the activity's package-private field, which onCreate
 * then attaches to.
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

public final class PaymentSettingsInjector {
  public static void setPresenter(PaymentSettingsActivity paymentSettingsActivity, PaymentSettingsPresenter<PaymentSettingsView> presenter) {
    paymentSettingsActivity.presenter = presenter;
  }
}
