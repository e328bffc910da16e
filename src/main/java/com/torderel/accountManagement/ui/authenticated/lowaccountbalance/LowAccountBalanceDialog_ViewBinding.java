/*
 * Wires the low-balance dialog's two buttons to onShowAddAccountFundsClick and onOkClick. Each
 * button is found by id, and a missing id fails with a description naming the handler. No fields
 * are bound because the dialog declares none with BindView.
 */
package com.torderel.accountManagement.ui.authenticated.lowaccountbalance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class LowAccountBalanceDialog_ViewBinding implements Unbinder {
  private LowAccountBalanceDialog target;

  private View btnShowAddAccountFunds;

  private View btnOk;

  public LowAccountBalanceDialog_ViewBinding(final LowAccountBalanceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_add_account_funds, "method 'onShowAddAccountFundsClick'");
    btnShowAddAccountFunds = view;
    // The debouncing listener ignores further clicks on any debounced button until the main
    // thread's next pass, so a double tap cannot open add funds twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAddAccountFundsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    LowAccountBalanceDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnShowAddAccountFunds.setOnClickListener(null);
    btnShowAddAccountFunds = null;
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
