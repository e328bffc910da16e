/*
 * Assigns a ready presenter directly into DefaultPhoneDialog's package-visible field, with no
 * checks.
 */
package com.torderel.accountManagement.ui.authenticated.defaultphone;

public final class DefaultPhoneDialogInjector {
  @SuppressWarnings("unchecked")
  public static void injectPresenter(DefaultPhoneDialog instance,
      DefaultPhoneMvpPresenter<DefaultPhoneMvpView> presenter) {
    instance.presenter = presenter;
  }
}
