/*
 * Wires the reset password dialog's text view and OK button with ButterKnife, and undoes that
 * wiring on unbind.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class GenericInfoDialogResetPassword_ViewBinding implements Unbinder {
  private GenericInfoDialogResetPassword target;

  private View infoOkButton;

  public GenericInfoDialogResetPassword_ViewBinding(GenericInfoDialogResetPassword target,
      View source) {
    this.target = target;

    target.tvInfoDetails = Utils.findRequiredViewAsType(source, R.id.tv_info_details_reset_password, "field 'tvInfoDetails'", TextView.class);
    View view;
    // Throws if the layout lacks this button; the button is kept in a field so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_info_ok_reset_password, "method 'onInfoOkClick'");
    infoOkButton = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // double tap does not run onInfoOkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    GenericInfoDialogResetPassword target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoDetails = null;

    infoOkButton.setOnClickListener(null);
    infoOkButton = null;
  }
}
