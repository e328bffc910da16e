/*
 * Creates ExportReportPresenter instances for dependency injection. Each get() call builds a new
 * presenter and pulls the data manager, scheduler provider and disposable container from their
 * providers at that moment. create wraps the three providers, and newInstance builds a presenter
 * directly from ready objects.
 */
package com.torderel.accountManagement.ui.authenticated.report.export;

import app.map.ParkingService;

import scheduler.SchedulerProvider;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class ExportReportPresenterFactory<V extends ExportReportMvpView>
    implements Provider {
    private final Provider<ParkingService> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ExportReportPresenterFactory(
        Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ExportReportMvpView> ExportReportPresenterFactory<V> create(
        Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExportReportPresenterFactory<>(
            dataManagerProvider, schedulerProvider, compositeDisposableProvider);

    }

    /**
     * Lets callers that already hold the dependencies build a presenter without going through
     * providers.
     */
    public static <V extends ExportReportMvpView> ExportReportPresenter<V> newInstance(
        ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ExportReportPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public ExportReportPresenter<V> get() {
        // Whether the dependencies are shared between presenters depends on what each provider
        // returns; this factory keeps no instance.
        return newInstance(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
