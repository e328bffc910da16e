/*
 * Drives the Find Parking view through two calls. openMap only asks the view to show the map,
 * while startParking first stores the selected address as the zone number in the parking service
 * and then asks the view to show the session. Both use getView, so a view must be attached first.
 */
package com.torderel.accountManagement.ui.common.findparking;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public class FindParkingPresenter<V extends FindParkingView> extends BasePresenter<V> implements FindParkingPresenterContract<V> {

    public FindParkingPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableTracker) {
        super(dataManager, schedulerProvider, disposableTracker);
    }

    @Override
    public void openMap() {
        getView().showMapFragment();
    }

    @Override
    public void startParking(String selectedAddress) {
        getDataManager().setZoneNumber(selectedAddress);
        getView().showParkingSession();
    }
}
