/*
 * Writes the presenter straight into the activity's package-private field, so this class must stay
 * in the same package as the activity.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

public final class CalleliaManageCreditCardActivityInjector {
    public static void injectPresenter(CalleliaManageCreditCardActivity target,
                                       CalleliaManageCardPresenter<CalleliaManageCardView> presenter) {
        target.presenter = presenter;
    }
}
