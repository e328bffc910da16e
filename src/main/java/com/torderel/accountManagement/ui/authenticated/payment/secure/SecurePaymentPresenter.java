/*
 * Asks the presenter to prepare the payment page for the given funds string and type.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface SecurePaymentPresenter<V extends SecurePaymentView> extends PresenterContract<V> {
    void loadPaymentPage(String funds, String type);
}
