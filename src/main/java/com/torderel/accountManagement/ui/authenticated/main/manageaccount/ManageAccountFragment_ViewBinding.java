/*
 * Binds ManageAccountFragment's title, progress-bar and row fields by id and wires five rows to
 * its click handlers; unbind undoes both. The phone and vehicle rows are both fields and click
 * targets, while the profile, report and payment rows are click targets only.
 */
package com.torderel.accountManagement.ui.authenticated.main.manageaccount;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class ManageAccountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings were already cleared.
   */
  private ManageAccountFragment target;

  /**
   * The five clickable rows are kept only so unbind can remove their listeners.
   */
  private View rlPhonesView;

  private View rlVehiclesView;

  private View profileRowView;

  private View reportRowView;

  private View paymentRowView;

  /**
   * Each findRequired call throws if the id is absent from source or has the wrong type, and names
   * the field or method described.
   */
  public ManageAccountFragment_ViewBinding(ManageAccountFragment target, View source) {
    this.target = target;

    target.tvPhonesTitle = Utils.findRequiredViewAsType(source, R.id.tv_phones_title, "field 'tvPhonesTitle'", TextView.class);
    target.tvVehiclesTitle = Utils.findRequiredViewAsType(source, R.id.tv_vehicles_title, "field 'tvVehiclesTitle'", TextView.class);
    target.pbLoadingPhones = Utils.findRequiredViewAsType(source, R.id.pb_loading_phones, "field 'pbLoadingPhones'", ProgressBar.class);
    target.pbLoadingVehicles = Utils.findRequiredViewAsType(source, R.id.pb_loading_vehicles, "field 'pbLoadingVehicles'", ProgressBar.class);
    View view;
    // One lookup feeds both rlPhones and its click handler; castView checks that it is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.row_phones, "field 'rlPhones' and method 'onRowPhonesClick'");
    target.rlPhones = Utils.castView(view, R.id.row_phones, "field 'rlPhones'", RelativeLayout.class);
    rlPhonesView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a row runs its
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowPhonesClick();
      }
    });
    // The vehicles row follows the same pattern and calls onRowVehicleClick.
    view = Utils.findRequiredView(source, R.id.row_vehicles, "field 'rlVehicles' and method 'onRowVehicleClick'");
    target.rlVehicles = Utils.castView(view, R.id.row_vehicles, "field 'rlVehicles'", RelativeLayout.class);
    rlVehiclesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowVehicleClick();
      }
    });
    // Rows without a field are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.row_profile, "method 'onRowProfileClick'");
    profileRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_report, "method 'onRowReportClick'");
    reportRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_payment_mgt_info, "method 'onRowPaymentMgtClick'");
    paymentRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowPaymentMgtClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageAccountFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhonesTitle = null;
    target.tvVehiclesTitle = null;
    target.pbLoadingPhones = null;
    target.pbLoadingVehicles = null;
    target.rlPhones = null;
    target.rlVehicles = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the fragment
    // through the captured target.
    rlPhonesView.setOnClickListener(null);
    rlPhonesView = null;
    rlVehiclesView.setOnClickListener(null);
    rlVehiclesView = null;
    profileRowView.setOnClickListener(null);
    profileRowView = null;
    reportRowView.setOnClickListener(null);
    reportRowView = null;
    paymentRowView.setOnClickListener(null);
    paymentRowView = null;
  }
}
