/*
 * Callbacks the presenter uses to update the manage-card screen: an HTML message, or the card
 * details.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

import app.callelia.AutoDepositInfoResponse;

import com.torderel.accountManagement.ui.base.BaseView;

public interface CalleliaManageCardView extends BaseView {
    void showMessage(String message);
    void showCardInfo(AutoDepositInfoResponse response);
}
