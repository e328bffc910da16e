package com.torderel.accountManagement.ui.authenticated.profile;

import app.map.ParkingService;
import app.rx.SchedulerProvider;

import x9.a_2;

/**
 * Builds a new profile presenter on every get call.
 */
public final class ProfilePresenterFactory<V extends ProfileMvpView> implements a_2 {
  private final a_2<ParkingService> dataManagerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  private final a_2<h9.a_2> apiHelperProvider;

  public ProfilePresenterFactory(a_2<ParkingService> dataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<h9.a_2> apiHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfilePresenter<V> get() {
    // Providers are read on every call, so each presenter receives fresh values.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiHelperProvider.get());
  }

  public static <V extends ProfileMvpView> ProfilePresenterFactory<V> create(
      a_2<ParkingService> dataManagerProvider, a_2<SchedulerProvider> schedulerProvider,
      a_2<h9.a_2> apiHelperProvider) {
    return new ProfilePresenterFactory<V>(dataManagerProvider, schedulerProvider, apiHelperProvider);
  }

  /**
   * The third argument fills the constructor's compositeDisposable slot.
   */
  public static <V extends ProfileMvpView> ProfilePresenter<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider,
      h9.a_2 compositeDisposable) {
    return new ProfilePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
