package com.torderel.accountManagement.ui.authenticated.report.export;

import app.map.ParkingService;

import scheduler.SchedulerProvider;

import x9.a_2;

/**
 * Builds a new ExportReportPresenter from three providers on each get() call.
 */
public final class ExportReportPresenterFactory<V extends ExportReportMvpView>
    implements a_2 {
    private final a_2<ParkingService> dataManagerProvider;

    private final a_2<SchedulerProvider> schedulerProvider;

    private final a_2<h9.a_2> compositeDisposableProvider;

    public ExportReportPresenterFactory(
        a_2<ParkingService> dataManagerProvider, a_2<SchedulerProvider> schedulerProvider, a_2<h9.a_2> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ExportReportMvpView> ExportReportPresenterFactory<V> create(
        a_2<ParkingService> dataManagerProvider, a_2<SchedulerProvider> schedulerProvider, a_2<h9.a_2> compositeDisposableProvider) {
        return new ExportReportPresenterFactory<>(
            dataManagerProvider, schedulerProvider, compositeDisposableProvider);

    }

    public static <V extends ExportReportMvpView> ExportReportPresenter<V> newInstance(
        ParkingService dataManager, SchedulerProvider schedulerProvider, h9.a_2 compositeDisposable) {
        return new ExportReportPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Every call pulls fresh values from the providers, so no presenter instance is shared.
     */
    @Override
    public ExportReportPresenter<V> get() {
        return newInstance(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
