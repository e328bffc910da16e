/*
 * Callbacks the add-phone presenter uses to report success and to toggle progress on the screen.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

import com.torderel.accountManagement.ui.base.BaseView;

public interface AddPhoneMvpView extends BaseView {
    void showMessage(String msg);

    @Override
    void setProgressVisible(boolean visible);
}
