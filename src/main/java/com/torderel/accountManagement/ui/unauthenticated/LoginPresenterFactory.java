/*
 * Builds NavigationPresenterImpl instances wherever a javax.inject Provider is expected. get()
 * pulls a parking service, a scheduler provider and a CompositeDisposable from their providers at
 * call time, so every call constructs a new presenter. create wraps the three providers into a
 * factory, and createImpl builds a presenter directly from ready values.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() can return the typed NavigationPresenterImpl through
 * a covariant override.
 */
public final class LoginPresenterFactory<V extends MenuNavigationView> implements Provider {
    private final Provider<ParkingService> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Despite its name it supplies the CompositeDisposable passed to each presenter.
     */
    private final Provider<CompositeDisposable> eventBusProvider;

    public LoginPresenterFactory(Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public NavigationPresenterImpl<V> get() {
        return createImpl(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                eventBusProvider.get()
        );
    }

    public static <V extends MenuNavigationView> LoginPresenterFactory<V> create(Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> eventBusProvider) {
        return new LoginPresenterFactory<>(dataManagerProvider, schedulerProvider, eventBusProvider);
    }
    
    public static <V extends MenuNavigationView> NavigationPresenterImpl<V> createImpl(ParkingService dataManager, SchedulerProvider provider, CompositeDisposable compositeDisposable) {
        return new NavigationPresenterImpl<>(dataManager, provider, compositeDisposable);
    }
}
