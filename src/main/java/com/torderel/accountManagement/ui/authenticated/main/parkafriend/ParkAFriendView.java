/*
 * Calls the presenter makes on the screen: open the start options, toggle the spinner, and show,
 * hide or relabel the sessions button.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

import com.torderel.accountManagement.ui.base.MessageView;

public interface ParkAFriendView extends MessageView {
    void showStartSessionOptions();
    void showLoading(boolean loading);
    void setActiveSessionsVisible(boolean visible);
    void setActiveSessionsText(String text);
}
