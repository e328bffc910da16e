/*
 * Builds AddVehiclePresenter instances from three held x9.a_2 values, for ParkingService,
 * SchedulerProvider and h9.a_2. create wraps the holders in a factory. get reads each holder's
 * get() at call time and passes the values to newInstance, so this class caches nothing and every
 * get call yields a new presenter.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

public final class AddVehiclePresenterFactory<V extends AddVehicleMvpView> implements x9.a_2 {
    private final x9.a_2<ParkingService> parkingServiceProvider;
    private final x9.a_2<SchedulerProvider> schedulerProviderProvider;
    private final x9.a_2<h9.a_2> compositeDisposableProvider;

    public AddVehiclePresenterFactory(x9.a_2<ParkingService> provider, x9.a_2<SchedulerProvider> provider2, x9.a_2<h9.a_2> provider3) {
        this.parkingServiceProvider = provider;
        this.schedulerProviderProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends AddVehicleMvpView> AddVehiclePresenterFactory<V> create(x9.a_2<ParkingService> provider, x9.a_2<SchedulerProvider> provider2, x9.a_2<h9.a_2> provider3) {
        return new AddVehiclePresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * Lets callers build a presenter directly from ready values, without the holders.
     */
    public static <V extends AddVehicleMvpView> AddVehiclePresenter<V> newInstance(ParkingService parkingService, SchedulerProvider schedulerProvider, h9.a_2 compositeDisposable) {
        return new AddVehiclePresenter<>(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public AddVehiclePresenter<V> get() {
        return newInstance(this.parkingServiceProvider.get(), this.schedulerProviderProvider.get(), this.compositeDisposableProvider.get());
    }
}
