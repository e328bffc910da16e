/*
 * Builds AccountReportPresenter instances from three x9.a_2 fields. get() calls get() on each
 * field and passes the results to newInstance, so every call constructs a new presenter. create
 * only wraps the three fields, while newInstance builds a presenter directly from ready values.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Needed because V is chosen by the caller of create, not checked against the presenter that is
 * built.
 */
@SuppressWarnings("unchecked")
public final class AccountReportPresenter_Factory<V extends AccountReportView> implements Provider<AccountReportPresenter<V>> {
  private final Provider<ParkingService> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> trackerProvider;

  public AccountReportPresenter_Factory(Provider<ParkingService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> trackerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AccountReportPresenter<V> get() {
    // The three values are fetched in constructor order: dataManager, schedulerProvider, tracker.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), trackerProvider.get());
  }

  public static <V extends AccountReportView> AccountReportPresenter_Factory<V> create(
      Provider<ParkingService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> trackerProvider) {
    return new AccountReportPresenter_Factory<V>(dataManagerProvider, schedulerProvider, trackerProvider);
  }

  public static <V extends AccountReportView> AccountReportPresenter<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable tracker) {
    return new AccountReportPresenter<V>(dataManager, schedulerProvider, tracker);
  }
}
