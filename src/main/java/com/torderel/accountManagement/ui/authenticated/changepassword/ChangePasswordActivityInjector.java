/*
 * Gives a ChangePasswordActivity its change-password presenter by writing the package-visible
 * field directly.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

public final class ChangePasswordActivityInjector {
  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter<ChangePasswordView> presenter) {
    instance.presenter = presenter;
  }
}
