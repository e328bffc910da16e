/*
 * Builds VehiclesPresenter instances from three held x9.a_2 values, for ParkingService,
 * SchedulerProvider and h9.a_2. create wraps the holders in a factory. get reads each holder's
 * get() at call time and passes the values to newInstance, so nothing is cached here and each get
 * call yields a new presenter.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class VehiclesPresenterFactory<V extends VehicleView> implements Provider {
    private final Provider<ParkingService> parkingServiceProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public VehiclesPresenterFactory(Provider<ParkingService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.parkingServiceProvider = provider;
        this.schedulerProviderProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends VehicleView> VehiclesPresenterFactory<V> create(Provider<ParkingService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new VehiclesPresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * Lets callers build a presenter directly from ready values without going through the holders.
     */
    public static <V extends VehicleView> VehiclesPresenter<V> newInstance(ParkingService parkingService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new VehiclesPresenter<>(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public VehiclesPresenter<V> get() {
        return newInstance(this.parkingServiceProvider.get(), this.schedulerProviderProvider.get(), this.compositeDisposableProvider.get());
    }
}
