/*
 * Static setters that write the presenter, adapter and layoutManager fields of
 * ActiveCydaRexActivity. They work because those fields are package-private. All three must be set
 * before onCreate reaches setupViews, which uses them without null checks.
 */
package com.torderel.accountManagement.ui.authenticated.activefriendsession;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.galtanix.CydaRexMvpPresenter;
import app.galtanix.CydaRexView;

/**
 * Sets the injected fields of {@link ActiveCydaRexActivity}.
 */
public final class ActiveCydaRexActivityFields {
  public static void setAdapter(ActiveCydaRexActivity argument,
      ActiveCydaRexAdapter adapter) {
    argument.adapter = adapter;
  }

  public static void setPresenter(ActiveCydaRexActivity argument,
      CydaRexMvpPresenter<CydaRexView> presenter) {
    argument.presenter = presenter;
  }

  public static void setLayoutManager(ActiveCydaRexActivity argument,
      LinearLayoutManager layoutManager) {
    argument.layoutManager = layoutManager;
  }
}
