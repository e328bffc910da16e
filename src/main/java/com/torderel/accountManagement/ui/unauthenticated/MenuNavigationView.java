/*
 * Calls the navigation presenter makes on its view: closing either drawer, opening pages, showing
 * the version and swapping content screens.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import com.torderel.accountManagement.ui.base.BaseView;

public interface MenuNavigationView extends BaseView {
    void closeStartDrawer();
    void closeEndDrawer();
    void openUrl(String url);
    void openContactUsPage();

    void showAppVersion();

    void showFindParking();
    void openForgotPassword();

    void selectCreateAccountItem();

    void showCreateAccount();
    void showSignIn();
}
