/*
 * Lets the insufficient-funds presenter close its dialog.
 */
package com.torderel.accountManagement.ui.authenticated.lackingfundsdialog;

import com.torderel.accountManagement.ui.base.MessageView;

public interface LackingFundsMvpView extends MessageView {
    void dismissDialog();
}
