/*
 * Defines the callbacks the presenter uses to push vehicles, provinces and a title to the vehicle
 * screen.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import java.util.List;

import app.region.Region;
import com.torderel.accountManagement.ui.base.BaseView;
import model.Vehicle;

public interface VehicleView extends BaseView {
    void showVehicles(List<Vehicle> vehicles);

    void showProvinces(List<Region> provinces);

    void showTitle(String title);
}
