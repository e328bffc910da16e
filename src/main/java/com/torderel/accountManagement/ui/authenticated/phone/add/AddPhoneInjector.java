/*
 * Writes the presenter straight into the activity's package-private field, which is why this class
 * sits in the same package.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

public final class AddPhoneInjector {
    public static void injectPresenter(AddPhoneActivity instance,
                                       AddPhoneMvpPresenter<AddPhoneMvpView> presenter) {
        instance.presenter = presenter;
    }
}
