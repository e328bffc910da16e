/*
 * Calls the zone HTML presenter makes on its dialog: close it, show HTML, toggle the button.
 */
package com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog;

import com.torderel.accountManagement.ui.base.MessageView;

public interface ZoneHtmlInfoView extends MessageView {

    void onDialogDismissed();

    void showHtml(String html);
    void setButtonEnabled(boolean enabled);
}
