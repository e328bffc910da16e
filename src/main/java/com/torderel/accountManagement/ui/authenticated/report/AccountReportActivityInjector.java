/*
 * Writes the activity's package-private adapter, presenter and layout manager fields directly;
 * each static method sets one field on the given instance.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AccountReportActivityInjector  {
  public static void injectAdapter(AccountReportActivity instance, AccountReportAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(AccountReportActivity instance,
      AccountReportPresenter2<AccountReportView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectLayoutManager(AccountReportActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
