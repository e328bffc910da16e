package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

public final class CalleliaCardSetupPresenterFactory<V extends CalleliaPaymentView> implements x9.a_2 {
  private final x9.a_2<ParkingService> parkingServiceProvider;

  private final x9.a_2<SchedulerProvider> schedulerProvider;

  private final x9.a_2<h9.a_2> compositeDisposableProvider;

  public CalleliaCardSetupPresenterFactory(x9.a_2<ParkingService> parkingServiceProvider,
      x9.a_2<SchedulerProvider> schedulerProvider,
      x9.a_2<h9.a_2> compositeDisposableProvider) {
    this.parkingServiceProvider = parkingServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CalleliaCardSetupPresenterImpl<V> get() {
    return newInstance(parkingServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CalleliaPaymentView> CalleliaCardSetupPresenterFactory<V> create(
      x9.a_2<ParkingService> parkingServiceProvider,
      x9.a_2<SchedulerProvider> schedulerProvider,
      x9.a_2<h9.a_2> compositeDisposableProvider) {
    return new CalleliaCardSetupPresenterFactory<V>(parkingServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CalleliaPaymentView> CalleliaCardSetupPresenterImpl<V> newInstance(
      ParkingService parkingService, SchedulerProvider schedulerProvider,
      h9.a_2 compositeDisposable) {
    return new CalleliaCardSetupPresenterImpl<V>(parkingService, schedulerProvider, compositeDisposable);
  }
}
