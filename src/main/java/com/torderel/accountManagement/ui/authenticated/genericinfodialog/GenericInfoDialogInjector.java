package com.torderel.accountManagement.ui.authenticated.genericinfodialog;

// Hands the presenter to the dialog during dependency injection.
public final class GenericInfoDialogInjector {
  /**
   * Sets the package-private field directly. It must run before the dialog uses the presenter.
   */
  public static void injectPresenter(GenericInfoDialog instance,
GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> presenter) {
    instance.presenter = presenter;
  }
}
