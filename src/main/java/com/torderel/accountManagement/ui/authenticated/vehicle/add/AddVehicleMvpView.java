/*
 * Callbacks the add-plate presenter uses to end the screen after a save and to drive the province
 * chooser.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import com.torderel.accountManagement.ui.base.BaseView;

import java.util.List;

import app.region.Region;

public interface AddVehicleMvpView extends BaseView {
    void onVehicleAdded(String vehicle);

    void setProvinceLoading(boolean show);

    void showProvinces(List<Region> regions);
}
