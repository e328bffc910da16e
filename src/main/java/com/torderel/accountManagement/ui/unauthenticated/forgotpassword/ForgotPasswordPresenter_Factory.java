/*
 * Builds ForgotPasswordPresenter instances from three a_2 holders for the data service, the
 * schedulers and the h9.a_2 dependency. get calls each holder's get and passes the results to
 * newInstance, so every call makes a new presenter; create and newInstance let callers build the
 * factory or a presenter directly.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class ForgotPasswordPresenter_Factory<V extends ForgotPasswordView> implements Provider<ForgotPasswordPresenter<V>> {
  private final Provider<ParkingService> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable value that the presenter receives as its compositeDisposable argument.
   */
  private final Provider<CompositeDisposable> dependencyProvider;

  public ForgotPasswordPresenter_Factory(Provider<ParkingService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ForgotPasswordPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), dependencyProvider.get());
  }

  public static <V extends ForgotPasswordView> ForgotPasswordPresenter_Factory<V> create(
      Provider<ParkingService> apiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> dependencyProvider) {
    return new ForgotPasswordPresenter_Factory<V>(apiProvider, schedulerProvider, dependencyProvider);
  }

  public static <V extends ForgotPasswordView> ForgotPasswordPresenter<V> newInstance(
      ParkingService api, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ForgotPasswordPresenter<V>(api, schedulerProvider, compositeDisposable);
  }
}
