/*
 * Presenter side of the zone HTML dialog: loading a zone's HTML and handling the OK tap.
 */
package com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ZoneHtmlInfoPresenter<V extends ZoneHtmlInfoView> extends PresenterContract<V> {
    void loadHtml(String zoneId);

    void onOkClicked();
}
