package com.torderel.accountManagement.ui.authenticated.lowaccountbalance;

import com.torderel.accountManagement.ui.base.BaseView;

// Hands the presenter to the dialog during dependency injection.
public final class LowAccountBalanceDialogInjector {
  /**
   * Writes the package-private field before onCreateView attaches the dialog.
   */
  public static void injectPresenter(LowAccountBalanceDialog instance,
LowAccountBalanceMvpPresenter<BaseView> presenter) {
    instance.presenter = presenter;
  }
}
