/*
 * Presenter contract for the payment WebView screen: loading, page-finished and outcome events.
 */
package com.torderel.accountManagement.ui.authenticated.main.secure;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface WebViewPresenter<V extends WebViewView> extends PresenterContract<V> {
  void onPaymentSucceeded();

  void loadPaymentPage(String url, String postData);

  void onPageLoaded();

  void onPaymentCancelled();
}
