/*
 * Connects VehicleActivity's toolbar, vehicle list and title fields to views in the inflated
 * layout, and routes the add-vehicle button's clicks to onShowAddVehicleClick. The base binding
 * handles the parent class's views first. unbind reverses every assignment and listener, then
 * hands off to the base unbind.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class VehicleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleActivity target;

  private View addVehicleButton;

  public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, 
        R.id.vehicle_toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVehicleDetails = Utils.findRequiredViewAsType(source, 
        R.id.rv_vehicle_details, "field 'rvVehicleDetails'", RecyclerView.class);
    target.mTvVehicleTitle = Utils.findRequiredViewAsType(source, 
        R.id.tv_vehicle_title, "field 'mTvVehicleTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_add_vehicle, "method 'onShowAddVehicleClick'");
    this.addVehicleButton = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAddVehicleClick();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rvVehicleDetails = null;
    target.mTvVehicleTitle = null;

    // The button reference is kept only so its click listener can be removed here.
    addVehicleButton.setOnClickListener(null);
    this.addVehicleButton = null;

    super.unbind();

  }
}
