/*
 * BaseView plus one call for showing a message string.
 */
package com.torderel.accountManagement.ui.base;

public interface MessageView extends BaseView {
    void showMessage(String message);
}
