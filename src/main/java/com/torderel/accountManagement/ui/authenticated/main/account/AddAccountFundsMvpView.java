/*
 * Calls the add-funds presenter makes on its screen; PAYMENT is the page type sent when navigating
 * to payment.
 */
package com.torderel.accountManagement.ui.authenticated.main.account;

import com.torderel.accountManagement.ui.base.BaseView;

public interface AddAccountFundsMvpView extends BaseView {
    String PAYMENT = "payment";
    void navigateToPayment(String url, String pageType);
    void setPaymentManagementText(String text);

}
