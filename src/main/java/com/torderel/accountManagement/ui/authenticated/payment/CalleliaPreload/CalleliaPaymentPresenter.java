/*
 * Presenter contract for the card setup screen: start setup for an amount, submit the completed
 * payment with its token, and handle cancellation.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface CalleliaPaymentPresenter<V extends CalleliaPaymentView> extends PresenterContract<V> {
    void submitPayment(String amount, String paymentToken);
    void setupCard(String amount, String type);
    void onPaymentCancelled();
}
