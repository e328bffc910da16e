/*
 * Callbacks that the info dialog's presenter uses to fill in the message and close the dialog.
 */
package com.torderel.accountManagement.ui.authenticated.genericinfodialog;

import com.torderel.accountManagement.ui.base.MessageView;

public interface GenericInfoDialogMvpView extends MessageView {

    void showDetails(String details);

    void dismissDialog();
}
