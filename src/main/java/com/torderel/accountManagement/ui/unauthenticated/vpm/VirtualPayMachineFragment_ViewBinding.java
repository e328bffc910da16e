/*
 * Looks up the WebView with id wv_vpm and stores it in a VirtualPayMachineFragment's wvVpm field
 * when constructed, and clears it again on unbind.
 */
package com.torderel.accountManagement.ui.unauthenticated.vpm;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class VirtualPayMachineFragment_ViewBinding implements Unbinder {
  private VirtualPayMachineFragment target;

  public VirtualPayMachineFragment_ViewBinding(VirtualPayMachineFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type, so a layout without the WebView fails
    // at bind time.
    target.wvVpm = Utils.findRequiredViewAsType(source, R.id.wv_vpm, "field 'wvVpm'", WebView.class);
  }

  @Override
  public void unbind() {
    VirtualPayMachineFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvVpm = null;
  }
}
