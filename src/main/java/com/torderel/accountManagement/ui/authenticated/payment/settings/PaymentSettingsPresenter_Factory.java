package com.torderel.accountManagement.ui.authenticated.payment.settings;

import app.map.ParkingService;
import rx.SchedulerProvider;

/**
 * Provider that builds a new presenter on every get(), taking the three dependencies from their
 * providers at that moment.
 */
public final class PaymentSettingsPresenter_Factory<V extends PaymentSettingsView>
    implements x9.a_2<PaymentSettingsPresenter2<V>> {
  /**
   * The field names do not match the types they hold: paymentApi supplies the SchedulerProvider
   * and schedulers supplies the disposable container.
   */
  private final x9.a_2<ParkingService> appDependencies;
  private final x9.a_2<SchedulerProvider> paymentApi;
  private final x9.a_2<h9.a_2> schedulers;

  public PaymentSettingsPresenter_Factory(x9.a_2<ParkingService> appDependencies,
      x9.a_2<SchedulerProvider> paymentApi, x9.a_2<h9.a_2> schedulers) {
    this.appDependencies = appDependencies;
    this.paymentApi = paymentApi;
    this.schedulers = schedulers;
  }

  @Override
  public PaymentSettingsPresenter2<V> get() {
    return newInstance(appDependencies.get(), paymentApi.get(), schedulers.get());
  }

  public static <V extends PaymentSettingsView> PaymentSettingsPresenter_Factory<V> create(
      x9.a_2<ParkingService> appDependencies, x9.a_2<SchedulerProvider> paymentApi,
      x9.a_2<h9.a_2> schedulers) {
    return new PaymentSettingsPresenter_Factory<>(appDependencies, paymentApi, schedulers);
  }

  public static <V extends PaymentSettingsView> PaymentSettingsPresenter2<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider,
      h9.a_2 compositeDisposable) {
    return new PaymentSettingsPresenter2<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
