/*
 * Writes a supplied presenter into the reset password info dialog's package-private presenter
 * field, which onCreateView needs set before it attaches the view.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;

public final class GenericInfoDialogPresenterInjector {
  public static void injectPresenter(GenericInfoDialogResetPassword instance, GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> presenter) {
    instance.presenter = presenter;
  }
}
