/*
 * Connects a report row's five TextView fields to the views in its item layout and clears them
 * again. The constructor looks each field up by id in the row's view. Because unbind nulls the
 * target, a second unbind throws instead of clearing fields that are already empty.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class AccountReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountReportAdapter.ViewHolder target;

  public AccountReportAdapter$ViewHolder_ViewBinding(AccountReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or is not a TextView.
    target.tvReportStartEndTimes = Utils.findRequiredViewAsType(source, R.id.tv_report_start_end_times, "field 'tvReportStartEndTimes'", TextView.class);
    target.tvReportAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_report_amount_paid, "field 'tvReportAmountPaid'", TextView.class);
    target.tvReportZoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_zone_number, "field 'tvReportZoneNumber'", TextView.class);
    target.tvReportZoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_report_zone_address, "field 'tvReportZoneAddress'", TextView.class);
    target.tvReportSource = Utils.findRequiredViewAsType(source, R.id.tv_report_source, "field 'tvReportSource'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvReportStartEndTimes = null;
    target.tvReportAmountPaid = null;
    target.tvReportZoneNumber = null;
    target.tvReportZoneAddress = null;
    target.tvReportSource = null;
  }
}
