/*
 * Sets the fragment's presenter field from outside, which works because that field is
 * package-private.
 */
package com.torderel.accountManagement.ui.common.contactus;

public final class ContactUsPresenterBinder {

    public static void setPresenter(final ContactUsFragment fragment, ContactUsPresenterContract<Object> presenter) {
        fragment.presenter = presenter;
    }
}
