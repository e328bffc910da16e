/*
 * Connects the info dialog's fields to its inflated layout. The constructor looks up the message
 * text view and the OK button, failing with the given description if either id is missing, and
 * routes OK clicks to onInfoOkClick. unbind undoes this, so the dialog no longer holds the views
 * or the listener.
 */
package com.torderel.accountManagement.ui.authenticated.genericinfodialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class GenericInfoDialog_ViewBinding implements Unbinder {
  private GenericInfoDialog target;

  private View btnInfoOk;

  public GenericInfoDialog_ViewBinding(final GenericInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvInfoDetails = Utils.findRequiredViewAsType(source, R.id.tv_info_details, "field 'tvInfoDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_info_ok, "method 'onInfoOkClick'");
    btnInfoOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    GenericInfoDialog target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoDetails = null;

    btnInfoOk.setOnClickListener(null);
    btnInfoOk = null;
  }
}
