/*
 * View operations the payment presenter drives: dialogs, progress toggling and page loading.
 */
package com.torderel.accountManagement.ui.authenticated.main.secure;

import com.torderel.accountManagement.ui.base.BaseView;

public interface WebViewView extends BaseView {
  void showErrorDialog(String message);

  void showProgress();

  void showMessageDialog(String message);

  void loadPage(String url, String postData);

  void hideProgress();
}
