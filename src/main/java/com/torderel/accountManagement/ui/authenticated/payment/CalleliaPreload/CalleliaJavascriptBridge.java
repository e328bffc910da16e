/*
 * Exposes native callbacks to the checkout page's JavaScript and forwards each one to the payment
 * presenter. Cancel and error events both end in onPaymentCancelled, and a completed payment calls
 * submitPayment with the page's ticket as the payment token.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class CalleliaJavascriptBridge {

    CalleliaPaymentPresenter<CalleliaPaymentView> presenter;

    public CalleliaJavascriptBridge(CalleliaPaymentPresenter<CalleliaPaymentView> paymentPresenter, Context context) {
        this.presenter = paymentPresenter;
    }

    @JavascriptInterface
    public void calleliaCancelTransaction(String message) {
        presenter.onPaymentCancelled();
    }

    @JavascriptInterface
    public void calleliaErrorTransaction(String message) {
        presenter.onPaymentCancelled();
    }

    @JavascriptInterface
    public void calleliaPay(String paymentId, String amount) {
        // Arguments arrive from the page as (ticket, amount) and go on in the presenter's (amount,
        // token) order.
        presenter.submitPayment(amount, paymentId);
    }

    @JavascriptInterface
    public void testNativeMethod(CalleliaPaymentPresenter<CalleliaPaymentView> paymentPresenter) {
        this.presenter = paymentPresenter;
    }
}
