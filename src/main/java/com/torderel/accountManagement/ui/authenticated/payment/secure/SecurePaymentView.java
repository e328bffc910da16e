/*
 * Callback through which the presenter hands over the base URL and HTML to display.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

import com.torderel.accountManagement.ui.base.BaseView;

public interface SecurePaymentView extends BaseView {
    void loadPage(String baseUrl, String data);
}
