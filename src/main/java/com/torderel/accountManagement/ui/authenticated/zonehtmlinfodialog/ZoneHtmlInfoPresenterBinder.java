/*
 * Assigns the dialog's package-private presenter field, so it has to sit in the same package.
 */
package com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog;

public final class ZoneHtmlInfoPresenterBinder {
    public static void setPresenter(ZoneHtmlInfoDialog view, ZoneHtmlInfoPresenter<ZoneHtmlInfoView> presenter) {
        view.presenter = presenter;
    }
}
