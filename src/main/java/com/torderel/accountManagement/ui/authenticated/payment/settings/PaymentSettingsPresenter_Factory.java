/*
 * Supplies PaymentSettingsPresenter2 instances for dependency injection. It holds one Provider per
 * constructor argument, and on each get call it pulls a value from every provider and passes them
 * to the presenter constructor. Here appDependencies yields the ParkingService, paymentApi the
 * SchedulerProvider, and schedulers the CompositeDisposable.
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PaymentSettingsPresenter_Factory<V extends PaymentSettingsView>
    implements Provider<PaymentSettingsPresenter2<V>> {
  private final Provider<ParkingService> appDependencies;
  private final Provider<SchedulerProvider> paymentApi;
  private final Provider<CompositeDisposable> schedulers;

  public PaymentSettingsPresenter_Factory(Provider<ParkingService> appDependencies,
      Provider<SchedulerProvider> paymentApi, Provider<CompositeDisposable> schedulers) {
    this.appDependencies = appDependencies;
    this.paymentApi = paymentApi;
    this.schedulers = schedulers;
  }

  @Override
  public PaymentSettingsPresenter2<V> get() {
    // Each call builds a new presenter; whether the dependencies it receives are shared depends on
    // the providers passed in.
    return newInstance(appDependencies.get(), paymentApi.get(), schedulers.get());
  }

  public static <V extends PaymentSettingsView> PaymentSettingsPresenter_Factory<V> create(
      Provider<ParkingService> appDependencies, Provider<SchedulerProvider> paymentApi,
      Provider<CompositeDisposable> schedulers) {
    return new PaymentSettingsPresenter_Factory<>(appDependencies, paymentApi, schedulers);
  }

  /**
   * Builds a presenter from values that are already resolved, without going through providers.
   */
  public static <V extends PaymentSettingsView> PaymentSettingsPresenter2<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new PaymentSettingsPresenter2<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
