/*
 * Writes the presenter into ProfileActivity's package-private field, which is why this class
 * shares that package.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

public final class ProfileInjector {
    public static void injectPresenter(ProfileActivity instance,
                                       ProfileMvpPresenter<ProfileMvpView> presenter) {
        instance.presenter = presenter;
    }
}
