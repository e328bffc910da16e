package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * What the presenter may drive on the Park A Friend screen.
 */
public interface ParkAFriendView extends BaseView {
    void showStartSessionOptions();
    void showLoading(boolean loading);
    void setActiveSessionsVisible(boolean visible);
    void setActiveSessionsText(String text);
}
