/*
 * Connects AccountReportActivity's annotated fields and its export button to the views of its
 * layout, and undoes this on unbind. The constructor looks up the three views by id and the export
 * button, then sends that button's clicks to onExportReportClick. unbind clears the same
 * references and the click listener, then hands off to the base class.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class AccountReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountReportActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View exportReportView;

  public AccountReportActivity_ViewBinding(final AccountReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.report_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.rvReportDetails = Utils.findRequiredViewAsType(source, R.id.rv_report_details, "field 'rvReportDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_report_show_export, "method 'onExportReportClick'");
    exportReportView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the export screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportReportClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountReportActivity target = this.target;
    // A second unbind throws rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvReportDate = null;
    target.rvReportDetails = null;

    exportReportView.setOnClickListener(null);
    exportReportView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
