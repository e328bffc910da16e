package com.torderel.accountManagement.ui.authenticated.phone.add;

import app.map.ParkingService;
import app.rx.SchedulerProvider;

import x9.a_2;

/**
 * Builds a new presenter on every get call from the three providers.
 */
public final class AddPhonePresenterFactory<V extends AddPhoneMvpView> implements a_2 {
  private final a_2<ParkingService> dataManagerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  private final a_2<h9.a_2> apiHelperProvider;

  public AddPhonePresenterFactory(a_2<ParkingService> dataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<h9.a_2> apiHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AddPhonePresenter<V> get() {
    // Providers are read on each call, so every presenter gets whatever they supply at that time.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiHelperProvider.get());
  }

  public static <V extends AddPhoneMvpView> AddPhonePresenterFactory<V> create(
      a_2<ParkingService> dataManagerProvider, a_2<SchedulerProvider> schedulerProvider,
      a_2<h9.a_2> apiHelperProvider) {
    return new AddPhonePresenterFactory<V>(dataManagerProvider, schedulerProvider, apiHelperProvider);
  }

  /**
   * The third argument fills the constructor's compositeDisposable slot.
   */
  public static <V extends AddPhoneMvpView> AddPhonePresenter<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider,
      h9.a_2 compositeDisposable) {
    return new AddPhonePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
