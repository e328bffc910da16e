/*
 * Builds presenters for the card setup screen from three dependency providers. get pulls a fresh
 * value from each provider on every call and passes them to newInstance, so each call yields a new
 * presenter built from whatever instances the providers return. create only wraps the providers,
 * and newInstance can be called directly when the dependencies are already at hand. The type
 * parameter V is erased at runtime, so the view type is fixed only by whoever requests the
 * presenter.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CalleliaCardSetupPresenterFactory<V extends CalleliaPaymentView> implements Provider {
  private final Provider<ParkingService> parkingServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CalleliaCardSetupPresenterFactory(Provider<ParkingService> parkingServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.parkingServiceProvider = parkingServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CalleliaCardSetupPresenterImpl<V> get() {
    // The argument order of service, scheduler, then disposable container matches the presenter
    // constructor.
    return newInstance(parkingServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CalleliaPaymentView> CalleliaCardSetupPresenterFactory<V> create(
      Provider<ParkingService> parkingServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CalleliaCardSetupPresenterFactory<V>(parkingServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CalleliaPaymentView> CalleliaCardSetupPresenterImpl<V> newInstance(
      ParkingService parkingService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CalleliaCardSetupPresenterImpl<V>(parkingService, schedulerProvider, compositeDisposable);
  }
}
