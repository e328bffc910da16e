/*
 * View contract the presenter drives: load the checkout page for a ticket, or show a result
 * message.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import com.torderel.accountManagement.ui.base.BaseView;

public interface CalleliaPaymentView extends BaseView {
    void loadPaymentPage(String amount, String ticket);
    void showErrorMessage(String message);
}
