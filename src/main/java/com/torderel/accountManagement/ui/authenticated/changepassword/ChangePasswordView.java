/*
 * View side of the change-password screen: beyond BaseView, it lets the presenter report a
 * successful change and move on to the splash screen.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import com.torderel.accountManagement.ui.base.BaseView;

public interface ChangePasswordView extends BaseView {

    /**
     * <p>navigateToSplash.</p>
     */
    void navigateToSplash();

    /**
     * <p>showPasswordChangedDialog.</p>
     */
    void showPasswordChangedDialog();
}
