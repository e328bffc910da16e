package com.torderel.accountManagement.ui.unauthenticated;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

/**
 * Provider-style factory that builds a new NavigationPresenterImpl on every get().
 */
public final class LoginPresenterFactory<V extends MenuNavigationView> implements x9.a_2 {
    private final x9.a_2<ParkingService> dataManagerProvider;
    private final x9.a_2<SchedulerProvider> schedulerProvider;
    private final x9.a_2<h9.a_2> eventBusProvider;

    public LoginPresenterFactory(x9.a_2<ParkingService> dataManagerProvider, x9.a_2<SchedulerProvider> schedulerProvider, x9.a_2<h9.a_2> eventBusProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public NavigationPresenterImpl<V> get() {
        // Each dependency is fetched from its provider at the moment a presenter is built.
        return createImpl(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                eventBusProvider.get()
        );
    }

    public static <V extends MenuNavigationView> LoginPresenterFactory<V> create(x9.a_2<ParkingService> dataManagerProvider, x9.a_2<SchedulerProvider> schedulerProvider, x9.a_2<h9.a_2> eventBusProvider) {
        return new LoginPresenterFactory<>(dataManagerProvider, schedulerProvider, eventBusProvider);
    }
    
    /**
     * Static path for building a presenter straight from its dependencies, without providers.
     */
    public static <V extends MenuNavigationView> NavigationPresenterImpl<V> createImpl(ParkingService dataManager, SchedulerProvider provider, h9.a_2 compositeDisposable) {
        return new NavigationPresenterImpl<>(dataManager, provider, compositeDisposable);
    }
}
