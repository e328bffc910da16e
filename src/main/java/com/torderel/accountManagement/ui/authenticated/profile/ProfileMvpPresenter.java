/*
 * Profile presenter contract: loadProfile fills the view, and updateProfile validates the edited
 * values, with the two labels passed in used for first-name and last-name errors.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends PresenterContract<V> {
    void updateProfile(String firstName, String lastName, String email, boolean optIn, TextView txtErrorEmail, TextView txtErrorPassword);

    void loadProfile();
}
