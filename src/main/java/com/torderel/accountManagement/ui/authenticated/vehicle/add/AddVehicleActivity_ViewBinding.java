/*
 * Connects AddVehicleActivity's annotated fields to views in the inflated layout and wires the add
 * button to onAddVehicleClick, then undoes all of it on unbind. The constructor calls the base
 * binding first, then looks up each view by id; ButterKnife's findRequiredViewAsType throws an
 * exception naming the field if a view is missing or of the wrong type. unbind clears the
 * activity's fields and the button listener before calling the base unbind.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class AddVehicleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddVehicleActivity target;

    /**
     * Kept so unbind can remove the click listener set here.
     */
    private View btnAddVehicle;

    public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.add_vehicle_toolbar, "field 'toolbar'", Toolbar.class);
        target.cetAddVehicleNickname = Utils.findRequiredViewAsType(source, R.id.cet_add_vehicle_nickname, "field 'cetAddVehicleNickname'", EditText.class);
        target.cetAddVehiclePlate = Utils.findRequiredViewAsType(source, R.id.cet_add_vehicle_plate, "field 'cetAddVehiclePlate'", EditText.class);
        target.spnrAddVehicleStateProvince = Utils.findRequiredViewAsType(source, R.id.spnr_add_vehicle_state_province, "field 'spnrAddVehicleStateProvince'", Spinner.class);
        target.tvAddVehicleStateProvince = Utils.findRequiredViewAsType(source, R.id.tv_add_vehicle_state_province, "field 'tvAddVehicleStateProvince'", TextView.class);
        target.pbLoadingProvince = Utils.findRequiredViewAsType(source, R.id.pb_loading_province, "field 'pbLoadingProvince'", ProgressBar.class);

        target.txtPlateNickName = Utils.findRequiredViewAsType(source, R.id.txtPlateNickName, "field 'txtPlateNickName'", TextView.class);
        target.txtPlateLicencePlate = Utils.findRequiredViewAsType(source, R.id.txtPlateLicencePlate, "field 'txtPlateLicencePlate'", TextView.class);
        target.txtPlateProvence = Utils.findRequiredViewAsType(source, R.id.txtPlateProvence, "field 'txtPlateProvence'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btn_add_vehicle, "method 'onAddVehicleClick'");
        btnAddVehicle = view;
        // The debouncing listener ignores further clicks until a re-enable step posted by the
        // first click has run, so a quick double tap does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddVehicleClick();
            }
        });
    }

    /**
     * target is nulled first, so a second call throws IllegalStateException. The fields cleared
     * here must match those set in the constructor, or a view would stay referenced after the
     * activity is done.
     */
    @Override
    public void unbind() {
        AddVehicleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.cetAddVehicleNickname = null;
        target.cetAddVehiclePlate = null;
        target.spnrAddVehicleStateProvince = null;
        target.tvAddVehicleStateProvince = null;
        target.pbLoadingProvince = null;
        target.txtPlateNickName = null;
        target.txtPlateLicencePlate = null;
        target.txtPlateProvence = null;

        btnAddVehicle.setOnClickListener(null);
        btnAddVehicle = null;

        super.unbind();
    }
}
