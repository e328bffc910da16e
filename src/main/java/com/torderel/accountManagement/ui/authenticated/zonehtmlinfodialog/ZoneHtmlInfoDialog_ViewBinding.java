/*
 * Connects ZoneHtmlInfoDialog to its inflated layout. The constructor looks up the text view, OK
 * button and container by id, stores them in the dialog's fields, and routes clicks on the OK and
 * navigate buttons to the dialog's handlers. unbind reverses this once, clearing those fields and
 * click listeners so the views no longer reference the dialog.
 */
package com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class ZoneHtmlInfoDialog_ViewBinding implements Unbinder {
  private ZoneHtmlInfoDialog target;

  private View okButtonView;
  private View navigateButtonView;

  public ZoneHtmlInfoDialog_ViewBinding(ZoneHtmlInfoDialog target, View source) {
    this.target = target;

    target.mTvZoneHtmlInfoHtml = Utils.findRequiredViewAsType(source, R.id.tv_zone_html_info_html, "field 'mTvZoneHtmlInfoHtml'", TextView.class);
    // The description strings name the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.btn_zone_html_info_OK, "field 'mBtnZoneHtmlInfoOK' and method 'onBtnZoneHtmlInfoOKClicked'");
    target.mBtnZoneHtmlInfoOK = Utils.castView(view, R.id.btn_zone_html_info_OK, "field 'mBtnZoneHtmlInfoOK'", Button.class);
    okButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnZoneHtmlInfoOKClicked();
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.ll_ui_container, "field 'mUiContainer'", LinearLayout.class);
    // The navigate button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_zone_html_info_navigate, "method 'onNavigateButtonClick'");
    navigateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavigateButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZoneHtmlInfoDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZoneHtmlInfoHtml = null;
    target.mBtnZoneHtmlInfoOK = null;
    target.mUiContainer = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    navigateButtonView.setOnClickListener(null);
    navigateButtonView = null;
  }
}
