/*
 * Operations the add-funds screen asks of its presenter: submit an amount, load payment info and
 * request a lot status.
 */
package com.torderel.accountManagement.ui.authenticated.main.account;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface AddAccountFundsMvpPresenter<V extends AddAccountFundsMvpView> extends PresenterContract<V> {
    void addFunds(String amt);

    void loadPaymentInfo();

    void sendNativeRequest(String id, String type);
}
