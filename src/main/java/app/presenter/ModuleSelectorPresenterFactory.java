/*
 * Builds ModuleSelectorPresenter instances for dependency injection. Each call to get() takes a
 * fresh ParkingService, SchedulerProvider and CompositeDisposable from the three providers and
 * passes them to newInstance. create wraps the given providers in a new factory.
 */
package app.presenter;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class ModuleSelectorPresenterFactory<V extends ModuleSelectorView>
        implements Provider {
    /**
     * Supplies the ParkingService; apiProvider supplies the SchedulerProvider and
     * analyticsProvider supplies the CompositeDisposable, in constructor order.
     */
    private final Provider<ParkingService> sessionProvider;

    private final Provider<SchedulerProvider> apiProvider;

    private final Provider<CompositeDisposable> analyticsProvider;

    public ModuleSelectorPresenterFactory(
            Provider<ParkingService> sessionProvider,
            Provider<SchedulerProvider> apiProvider,
            Provider<CompositeDisposable> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ModuleSelectorPresenter<V> get() {
        return newInstance(
                sessionProvider.get(), apiProvider.get(), analyticsProvider.get());
    }

    public static <V extends ModuleSelectorView> ModuleSelectorPresenterFactory<V> create(
            Provider<ParkingService> sessionProvider,
            Provider<SchedulerProvider> apiProvider,
            Provider<CompositeDisposable> analyticsProvider) {
        return new ModuleSelectorPresenterFactory<V>(
                sessionProvider, apiProvider, analyticsProvider);
    }

    public static <V extends ModuleSelectorView> ModuleSelectorPresenter<V> newInstance(
            ParkingService parkingService,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new ModuleSelectorPresenter<V>(
                parkingService, schedulerProvider, compositeDisposable);
    }
}
