/*
 * Gives a ChangePasswordFragment its change-password presenter by writing the package-visible
 * field directly.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

public final class ChangePasswordFragmentInjector {
  public static void injectPresenter(ChangePasswordFragment instance,
      ChangePasswordPresenter<ChangePasswordView> presenter) {
    instance.presenter = presenter;
  }
}
