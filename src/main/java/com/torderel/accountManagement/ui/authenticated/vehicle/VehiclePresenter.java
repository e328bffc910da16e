/*
 * Defines the operations the vehicle screen asks for: loading, reloading, deleting and updating
 * vehicles, and loading provinces.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface VehiclePresenter<V extends VehicleView> extends PresenterContract<V> {
    void reloadVehicles();

    void loadVehicles();

    void loadProvinces();

    void deleteVehicle(int id, int position, String plate);

    void updateVehicle(int id, int position, String nickname, String plate, int provinceId);
}
