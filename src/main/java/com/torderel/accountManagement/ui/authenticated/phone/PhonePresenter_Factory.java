package com.torderel.accountManagement.ui.authenticated.phone;

import app.map.ParkingService;
import app.rx.SchedulerProvider;

/**
 * Builds a new PhonePresenterImpl on every get call, pulling each dependency from its provider at
 * that moment. Nothing is cached.
 */
public final class PhonePresenter_Factory<V extends PhoneMvpView> implements x9.a_2<PhonePresenterImpl<V>> {

    private final x9.a_2<ParkingService> dataManagerProvider;


    private final x9.a_2<SchedulerProvider> schedulerProviderProvider;


    private final x9.a_2<h9.a_2> compositeDisposableProvider;

    public PhonePresenter_Factory(x9.a_2<ParkingService> dataManagerProvider, x9.a_2<SchedulerProvider> schedulerProviderProvider,
                                  x9.a_2<h9.a_2> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public PhonePresenterImpl<V> get() {
        // Each provider is asked once per call, in constructor argument order.
        return newInstance(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }

    /**
     * Only stores the providers. No dependency is requested until get is called.
     */
    public static <V extends PhoneMvpView>
    PhonePresenter_Factory<V> create(
            x9.a_2<ParkingService> dataManagerProvider,
            x9.a_2<SchedulerProvider> schedulerProviderProvider,
            x9.a_2<h9.a_2> compositeDisposableProvider
    ) {
        return new PhonePresenter_Factory<>(
                dataManagerProvider,
                schedulerProviderProvider,
                compositeDisposableProvider
        );
    }

    /**
     * Constructs the presenter directly from dependencies that have already been resolved, without
     * going through any provider.
     */
    public static <V extends PhoneMvpView>
    PhonePresenterImpl<V> newInstance(
            ParkingService dataManager,
            SchedulerProvider schedulerProvider,
            h9.a_2 compositeDisposable
    ) {
        return new PhonePresenterImpl<V>(
                dataManager,
                schedulerProvider,
                compositeDisposable
        );
    }
}
