package app.presenter;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

/**
 * Provider-style factory: each get call builds a new presenter from the three providers' current
 * values.
 */
public final class ModuleSelectorPresenterFactory<V extends ModuleSelectorView>
        implements x9.a_2 {
    private final x9.a_2<ParkingService> sessionProvider;

    private final x9.a_2<SchedulerProvider> apiProvider;

    private final x9.a_2<h9.a_2> analyticsProvider;

    public ModuleSelectorPresenterFactory(
            x9.a_2<ParkingService> sessionProvider,
            x9.a_2<SchedulerProvider> apiProvider,
            x9.a_2<h9.a_2> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ModuleSelectorPresenter<V> get() {
        return newInstance(
                sessionProvider.get(), apiProvider.get(), analyticsProvider.get());
    }

    /**
     * Static creation helper equal to calling the constructor; the type parameter is chosen at the
     * call site.
     */
    public static <V extends ModuleSelectorView> ModuleSelectorPresenterFactory<V> create(
            x9.a_2<ParkingService> sessionProvider,
            x9.a_2<SchedulerProvider> apiProvider,
            x9.a_2<h9.a_2> analyticsProvider) {
        return new ModuleSelectorPresenterFactory<V>(
                sessionProvider, apiProvider, analyticsProvider);
    }

    /**
     * Builds a presenter directly from resolved dependencies without going through providers.
     */
    public static <V extends ModuleSelectorView> ModuleSelectorPresenter<V> newInstance(
            ParkingService parkingService,
            SchedulerProvider schedulerProvider,
            h9.a_2 compositeDisposable) {
        return new ModuleSelectorPresenter<V>(
                parkingService, schedulerProvider, compositeDisposable);
    }
}
