/*
 * Calls the manage-account presenter makes: loading state for both count rows, their titles, and a
 * server-error message.
 */
package com.torderel.accountManagement.ui.authenticated.main.manageaccount;

import com.torderel.accountManagement.ui.base.BaseView;

public interface ManageAccountMvpView extends BaseView {
    void showServerError();

    void showLoading2();

    void hideLoading2();

    void setPhonesTitle(String value);

    void setVehiclesTitle(String value);
}
