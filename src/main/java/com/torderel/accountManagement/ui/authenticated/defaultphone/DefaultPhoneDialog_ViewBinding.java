/*
 * Binds DefaultPhoneDialog's progress bar, spinner and save button to views in an inflated layout
 * and routes save clicks through a debouncing listener to onSaveDefaultPhoneClick. The constructor
 * fails at once if a required id is missing or has the wrong type. unbind clears the fields and
 * the listener and may run only once; a second call throws IllegalStateException.
 */
package com.torderel.accountManagement.ui.authenticated.defaultphone;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class DefaultPhoneDialog_ViewBinding implements Unbinder {
  private DefaultPhoneDialog target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewSaveDefaultPhone;

  public DefaultPhoneDialog_ViewBinding(DefaultPhoneDialog target, View source) {
    this.target = target;

    target.pbLoadingPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.pb_loading_phone_numbers, "field 'pbLoadingPhoneNumbers'", ProgressBar.class);
    target.spnrPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.spnr_phone_numbers, "field 'spnrPhoneNumbers'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save_default_phone, "method 'onSaveDefaultPhoneClick'");
    viewSaveDefaultPhone = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveDefaultPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadingPhoneNumbers = null;
    target.spnrPhoneNumbers = null;

    viewSaveDefaultPhone.setOnClickListener(null);
    viewSaveDefaultPhone = null;
  }
}
