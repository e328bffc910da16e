/*
 * Contract the add-plate activity calls: one request for the province list, and one submit that
 * writes validation messages into the three given TextViews.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface AddVehicleMvpPresenter<V extends AddVehicleMvpView> extends PresenterContract<V> {
    void loadProvinces();

    void addVehicle(String nickName, String licencePlate, int provinceId, TextView nickNameError, TextView licencePlateError, TextView plateProvenceError);
}
