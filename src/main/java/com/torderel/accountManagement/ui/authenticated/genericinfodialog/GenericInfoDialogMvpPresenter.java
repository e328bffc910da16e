/*
 * Contract for the info dialog's presenter: show the supplied text and react to the OK button.
 */
package com.torderel.accountManagement.ui.authenticated.genericinfodialog;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface GenericInfoDialogMvpPresenter<V extends GenericInfoDialogMvpView> extends PresenterContract<V> {
    void onOkClicked();

    void showInfo(String details);
}
