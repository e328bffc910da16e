/*
 * Actions the manage-card screen asks of its presenter: load the stored card and remove it.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface CalleliaManageCardPresenter<V extends CalleliaManageCardView> extends PresenterContract<V> {
    void loadCardInfo();
    void removeCard();
}
