/*
 * User-intent events that LoginActivity forwards from its menus, drawer setup and fragment
 * callbacks; NavigationPresenterImpl turns each one into MenuNavigationView calls.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface NavigationPresenter<V extends MenuNavigationView> extends PresenterContract<V> {
    
    void onAppVersionRequested();

    void onFindParkingRequested();
    void onForgotPasswordRequested();
    void onContactUsRequested();
    void onFaqRequested();
    void onCreateAccountRequested();
    void onSignOutRequested();
    void onSignInRequested();
    void onSignInFragmentRequested();
    void onChangePasswordRequested();
}
