/*
 * Assigns the navigation presenter directly into LoginActivity's package-private presenter field.
 */
package com.torderel.accountManagement.ui.unauthenticated;

public final class LoginActivityInjector {

    public static void inject(LoginActivity loginActivity, NavigationPresenter<MenuNavigationView> presenter) {
        loginActivity.presenter = presenter;
    }
}
