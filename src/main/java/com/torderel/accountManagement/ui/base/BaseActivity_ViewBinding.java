/*
 * Wires a BaseActivity's overlay views to its fields. The no-server-response panel, the no-network
 * panel and the progress bar are each looked up in the source view, cast to their layout types and
 * given a touch listener that passes every event to target.blockTouch. The coordinator layout is
 * looked up as optional. The constructor does all the binding and unbind reverses it by clearing
 * the fields and detaching the listeners; unbind can run only once per instance, because the
 * second call finds target null and throws.
 */
package com.torderel.accountManagement.ui.base;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Each view reference is kept only so unbind can remove the touch listener it was given, and it
   * stays null when that view was absent from the layout.
   */
  private View viewNoServerResponse;

  private View viewNoNetworkConnectivity;

  private View viewProgressBar;

  @SuppressLint("ClickableViewAccessibility")
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.rl_no_server_response);
    target.rlNoServerResponse = Utils.castView(view, R.id.rl_no_server_response, "field 'rlNoServerResponse'", RelativeLayout.class);
    // The listener is attached only when the view exists in the layout, so a missing panel leaves
    // nothing for unbind to detach.
    if (view != null) {
      viewNoServerResponse = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.blockTouch(event);
        }
      });
    }
    view = source.findViewById(R.id.rl_no_network_connectivity);
    target.rlNoNetworkConnectivity = Utils.castView(view, R.id.rl_no_network_connectivity, "field 'rlNoNetworkConnectivity'", RelativeLayout.class);
    if (view != null) {
      viewNoNetworkConnectivity = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.blockTouch(event);
        }
      });
    }
    view = source.findViewById(R.id.ll_progress_bar);
    target.llProgressBar = Utils.castView(view, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    if (view != null) {
      viewProgressBar = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.blockTouch(event);
        }
      });
    }
    // Optional lookup, so a layout without this id leaves the field null instead of failing.
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.rlNoServerResponse = null;
    target.rlNoNetworkConnectivity = null;
    target.llProgressBar = null;
    target.coordinatorLayout = null;

    if (viewNoServerResponse != null) {
      viewNoServerResponse.setOnTouchListener(null);
      viewNoServerResponse = null;
    }
    if (viewNoNetworkConnectivity != null) {
      viewNoNetworkConnectivity.setOnTouchListener(null);
      viewNoNetworkConnectivity = null;
    }
    if (viewProgressBar != null) {
      viewProgressBar.setOnTouchListener(null);
      viewProgressBar = null;
    }
  }
}
