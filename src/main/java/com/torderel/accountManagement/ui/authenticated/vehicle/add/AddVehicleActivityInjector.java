/*
 * Sets the activity's package-private presenter field from outside the class, which is why this
 * class sits in the same package.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

public final class AddVehicleActivityInjector {
    public static void injectPresenter(AddVehicleActivity addVehicleActivity, AddVehicleMvpPresenter<AddVehicleMvpView> presenter) {
        addVehicleActivity.presenter = presenter;
    }
}
