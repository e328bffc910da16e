package com.torderel.accountManagement.ui.authenticated.lackingfundsdialog;

// Hands the presenter to the dialog during dependency injection.
public final class LackingFundsDialogInjector {
  /**
   * Writes the package-private field. Must run before the dialog's click handlers.
   */
  public static void injectPresenter(LackingFundsDialog instance,
LackingFundsDialogPresenter<LackingFundsMvpView> presenter) {
    instance.presenter = presenter;
  }
}
