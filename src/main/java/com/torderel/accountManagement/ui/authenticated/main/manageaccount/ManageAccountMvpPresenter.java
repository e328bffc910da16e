/*
 * Presenter contract for manage-account: one call that loads the phone and vehicle counts.
 */
package com.torderel.accountManagement.ui.authenticated.main.manageaccount;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ManageAccountMvpPresenter<V extends ManageAccountMvpView> extends PresenterContract<V> {
    void loadCounts();
}
