/*
 * Builds AccountReportPresenter instances from three x9.a_2 fields. get() calls get() on each
 * field and passes the results to newInstance, so every call constructs a new presenter. create
 * only wraps the three fields, while newInstance builds a presenter directly from ready values.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import app.map.ParkingService;
import rx.SchedulerProvider;

/**
 * Needed because V is chosen by the caller of create, not checked against the presenter that is
 * built.
 */
@SuppressWarnings("unchecked")
public final class AccountReportPresenter_Factory<V extends AccountReportView> implements x9.a_2<AccountReportPresenter<V>> {
  private final x9.a_2<ParkingService> dataManagerProvider;

  private final x9.a_2<SchedulerProvider> schedulerProvider;

  private final x9.a_2<h9.a_2> trackerProvider;

  public AccountReportPresenter_Factory(x9.a_2<ParkingService> dataManagerProvider,
      x9.a_2<SchedulerProvider> schedulerProvider,
      x9.a_2<h9.a_2> trackerProvider) {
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
      x9.a_2<ParkingService> dataManagerProvider,
      x9.a_2<SchedulerProvider> schedulerProvider,
      x9.a_2<h9.a_2> trackerProvider) {
    return new AccountReportPresenter_Factory<V>(dataManagerProvider, schedulerProvider, trackerProvider);
  }

  public static <V extends AccountReportView> AccountReportPresenter<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider, h9.a_2 tracker) {
    return new AccountReportPresenter<V>(dataManager, schedulerProvider, tracker);
  }
}
