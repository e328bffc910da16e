/*
 * Builds AddVehiclePresenter instances from three held x9.a_2 values, for ParkingService,
 * SchedulerProvider and h9.a_2. create wraps the holders in a factory. get reads each holder's
 * get() at call time and passes the values to newInstance, so this class caches nothing and every
 * get call yields a new presenter.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle.add;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class AddVehiclePresenterFactory<V extends AddVehicleMvpView> implements Provider {
    private final Provider<ParkingService> parkingServiceProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AddVehiclePresenterFactory(Provider<ParkingService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.parkingServiceProvider = provider;
        this.schedulerProviderProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends AddVehicleMvpView> AddVehiclePresenterFactory<V> create(Provider<ParkingService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new AddVehiclePresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * Lets callers build a presenter directly from ready values, without the holders.
     */
    public static <V extends AddVehicleMvpView> AddVehiclePresenter<V> newInstance(ParkingService parkingService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new AddVehiclePresenter<>(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public AddVehiclePresenter<V> get() {
        return newInstance(this.parkingServiceProvider.get(), this.schedulerProviderProvider.get(), this.compositeDisposableProvider.get());
    }
}
