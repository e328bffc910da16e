/*
 * Routes clicks on the empty-list placeholder's add button to EmptyViewHolder.onShowAddVehicle,
 * which forwards them to the adapter's listener. The holder has no bound fields, so unbind only
 * drops the target and detaches that click listener. Calling unbind twice throws.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class VehicleAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.EmptyViewHolder target;

  private View addVehicleButton;

  public VehicleAdapter$EmptyViewHolder_ViewBinding(final VehicleAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the placeholder layout has no view with this id; the quoted text names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_show_add_vehicle, "method 'onShowAddVehicle'");
    this.addVehicleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAddVehicle();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    this.addVehicleButton.setOnClickListener(null);
    this.addVehicleButton = null;

  }
}
