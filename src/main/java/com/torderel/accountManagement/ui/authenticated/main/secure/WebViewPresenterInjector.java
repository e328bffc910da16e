/*
 * Assigns a presenter to the fragment's package-private field from within the same package.
 */
package com.torderel.accountManagement.ui.authenticated.main.secure;

public final class WebViewPresenterInjector {
  public static void injectPresenter(final WebViewFragment fragment,
                                     final WebViewPresenter<WebViewView> presenter) {
    fragment.presenter = presenter;
  }
}
