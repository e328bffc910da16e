/*
 * Builds VehiclesPresenter instances from three held x9.a_2 values, for ParkingService,
 * SchedulerProvider and h9.a_2. create wraps the holders in a factory. get reads each holder's
 * get() at call time and passes the values to newInstance, so nothing is cached here and each get
 * call yields a new presenter.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

public final class VehiclesPresenterFactory<V extends VehicleView> implements x9.a_2 {
    private final x9.a_2<ParkingService> parkingServiceProvider;
    private final x9.a_2<SchedulerProvider> schedulerProviderProvider;
    private final x9.a_2<h9.a_2> compositeDisposableProvider;

    public VehiclesPresenterFactory(x9.a_2<ParkingService> provider, x9.a_2<SchedulerProvider> provider2, x9.a_2<h9.a_2> provider3) {
        this.parkingServiceProvider = provider;
        this.schedulerProviderProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends VehicleView> VehiclesPresenterFactory<V> create(x9.a_2<ParkingService> provider, x9.a_2<SchedulerProvider> provider2, x9.a_2<h9.a_2> provider3) {
        return new VehiclesPresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * Lets callers build a presenter directly from ready values without going through the holders.
     */
    public static <V extends VehicleView> VehiclesPresenter<V> newInstance(ParkingService parkingService, SchedulerProvider schedulerProvider, h9.a_2 compositeDisposable) {
        return new VehiclesPresenter<>(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public VehiclesPresenter<V> get() {
        return newInstance(this.parkingServiceProvider.get(), this.schedulerProviderProvider.get(), this.compositeDisposableProvider.get());
    }
}
