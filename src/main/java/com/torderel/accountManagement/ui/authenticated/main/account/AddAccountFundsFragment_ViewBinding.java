/*
 * Binds AddAccountFundsFragment's view fields by id and wires three click targets to its handler
 * methods; unbind undoes both. The fragment creates this through ButterKnife.bind in onCreateView
 * and passes it to setUnbinder.
 */
package com.torderel.accountManagement.ui.authenticated.main.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class AddAccountFundsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks that the bindings were already cleared.
   */
  private AddAccountFundsFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View paymentManagementView;

  private View addFundsView;

  private View infoView;

  /**
   * Each findRequired call throws if the id is absent from source or has the wrong type, and names
   * the field or method described.
   */
  public AddAccountFundsFragment_ViewBinding(AddAccountFundsFragment target, View source) {
    this.target = target;

    target.spinnerAmount = Utils.findRequiredViewAsType(source, R.id.spinner_add_funds_amount, "field 'spinnerAmount'", Spinner.class);
    View view;
    // One lookup serves both the field and its click handler; castView checks the type.
    view = Utils.findRequiredView(source, R.id.btn_payment_management, "field 'btnPaymentManagement' and method 'onPaymentManagementClick'");
    target.btnPaymentManagement = Utils.castView(view, R.id.btn_payment_management, "field 'btnPaymentManagement'", Button.class);
    paymentManagementView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentManagementClick();
      }
    });
    target.visaLogo = Utils.findRequiredViewAsType(source, R.id.add_visa_funds, "field 'visaLogo'", ImageView.class);
    target.discoverLogo = Utils.findRequiredViewAsType(source, R.id.add_discover_funds, "field 'discoverLogo'", ImageView.class);
    target.masterLogo = Utils.findRequiredViewAsType(source, R.id.add_master_funds, "field 'masterLogo'", ImageView.class);
    target.amexLogo = Utils.findRequiredViewAsType(source, R.id.add_maex_funds, "field 'amexLogo'", ImageView.class);
    target.addFundsText = Utils.findRequiredViewAsType(source, R.id.add_funds_text, "field 'addFundsText'", TextView.class);
    // The add-funds button is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.btn_add_funds, "method 'onAddFundsClick'");
    addFundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFundsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_info, "method 'onInfoClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountFundsFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerAmount = null;
    target.btnPaymentManagement = null;
    target.visaLogo = null;
    target.discoverLogo = null;
    target.masterLogo = null;
    target.amexLogo = null;
    target.addFundsText = null;

    // Clearing the listeners releases the anonymous listeners, which hold the fragment through the
    // captured target.
    paymentManagementView.setOnClickListener(null);
    paymentManagementView = null;
    addFundsView.setOnClickListener(null);
    addFundsView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
