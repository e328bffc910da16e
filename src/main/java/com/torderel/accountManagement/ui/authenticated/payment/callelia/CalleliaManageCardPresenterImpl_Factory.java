/*
 * Builds CalleliaManageCardPresenterImpl instances from three providers. create only stores the
 * providers. get() asks each provider for a value at the moment it is called and passes them to
 * newInstance, so every get() yields a new presenter built from whatever the providers return
 * then. newInstance is the plain constructor call and needs no providers.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

import app.map.ParkingService;

import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CalleliaManageCardPresenterImpl_Factory<V extends CalleliaManageCardView> implements Provider {
  private final Provider<ParkingService> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public CalleliaManageCardPresenterImpl_Factory(Provider<ParkingService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CalleliaManageCardPresenterImpl<V> get() {
    // The argument order must match the presenter constructor: service, scheduler provider, then
    // the compositeDisposable value.
    return newInstance(apiProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends CalleliaManageCardView> CalleliaManageCardPresenterImpl_Factory<V> create(
      Provider<ParkingService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CalleliaManageCardPresenterImpl_Factory<>(apiProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends CalleliaManageCardView> CalleliaManageCardPresenterImpl<V> newInstance(
      ParkingService parkingService,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CalleliaManageCardPresenterImpl<>(parkingService, schedulerProvider, compositeDisposable);
  }
}
