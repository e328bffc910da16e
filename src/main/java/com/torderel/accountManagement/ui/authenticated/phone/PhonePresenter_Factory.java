/*
 * A Provider that builds a new PhonePresenterImpl on every get, taking a ParkingService, a
 * SchedulerProvider and a CompositeDisposable from its three providers at that moment. create
 * wraps the providers in a factory, while newInstance builds a presenter directly from ready
 * values, and get delegates to it.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PhonePresenter_Factory<V extends PhoneMvpView> implements Provider<PhonePresenterImpl<V>> {

    private final Provider<ParkingService> dataManagerProvider;


    private final Provider<SchedulerProvider> schedulerProviderProvider;


    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public PhonePresenter_Factory(Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public PhonePresenterImpl<V> get() {
        // The providers are queried only here, so each presenter receives whatever they return at
        // the time of the call, and the factory keeps no presenter of its own.
        return newInstance(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }

    public static <V extends PhoneMvpView>
    PhonePresenter_Factory<V> create(
            Provider<ParkingService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        return new PhonePresenter_Factory<>(
                dataManagerProvider,
                schedulerProviderProvider,
                compositeDisposableProvider
        );
    }

    public static <V extends PhoneMvpView>
    PhonePresenterImpl<V> newInstance(
            ParkingService dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable
    ) {
        // The same constructor path is used whether values come through get or are passed in
        // directly, so both ways yield an identically set-up presenter.
        return new PhonePresenterImpl<V>(
                dataManager,
                schedulerProvider,
                compositeDisposable
        );
    }
}
