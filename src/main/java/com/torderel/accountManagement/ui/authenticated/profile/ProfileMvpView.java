/*
 * Setters the profile presenter uses to fill the form after a load, plus the callback for a
 * successful update.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

import com.torderel.accountManagement.ui.base.BaseView;

public interface ProfileMvpView extends BaseView {
    void setEmail(String toString);

    void setLastName(String toString);

    void setFirstName(String toString);

    void showProfileUpdated();

    void setOptInChecked(boolean value);
}
