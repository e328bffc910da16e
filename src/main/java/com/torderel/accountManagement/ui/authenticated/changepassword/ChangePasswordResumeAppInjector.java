/*
 * Static helpers that assign an already built presenter and navigation presenter directly into a
 * ChangePasswordResumeApp's fields, which must be visible in this package. They perform no checks
 * and can run in either order.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationView;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenter;

public final class ChangePasswordResumeAppInjector {
  public static void injectPresenter(ChangePasswordResumeApp instance,
      ChangePasswordPresenter<ChangePasswordView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectUnauthenticatedDependency(ChangePasswordResumeApp instance,
      NavigationPresenter<MenuNavigationView> unauthenticatedDependency) {
    instance.navigationPresenter = unauthenticatedDependency;
  }
}
