/*
 * Writes a supplied presenter into the activity's package-private presenter field; no other shown
 * code assigns that field.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

public final class CalleliaCardSetupActivityInjector {
  public static void injectPresenter(
      CalleliaCardSetupActivity instance, CalleliaPaymentPresenter<CalleliaPaymentView> presenter) {
    instance.presenter = presenter;
  }
}
