/*
 * Binds the insufficient-funds dialog to its layout. The constructor fills the description text
 * view and wires the OK and add-funds buttons to onOkClick and onShowAddFundsClick through
 * debouncing listeners. unbind reverses this, once.
 */
package com.torderel.accountManagement.ui.authenticated.lackingfundsdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class LackingFundsDialog_ViewBinding implements Unbinder {
  private LackingFundsDialog target;

  private View btnOk;

  private View btnGoToAddFunds;

  public LackingFundsDialog_ViewBinding(final LackingFundsDialog target, View source) {
    this.target = target;

    View view;
    target.mTvInsufficientFundsDescription = Utils.findRequiredViewAsType(source, R.id.tv_insufficient_funds_description, "field 'mTvInsufficientFundsDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOk = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced button until
    // the main thread next processes its queue, so a quick double tap fires the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_add_funds, "method 'onShowAddFundsClick'");
    btnGoToAddFunds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAddFundsClick();
      }
    });
  }

  @Override
  public void unbind() {
    LackingFundsDialog target = this.target;
    // Guards against unbinding twice: target is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInsufficientFundsDescription = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
    btnGoToAddFunds.setOnClickListener(null);
    btnGoToAddFunds = null;
  }
}
