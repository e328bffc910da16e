/*
 * Builds ForgotPasswordPresenter instances from three a_2 holders for the data service, the
 * schedulers and the h9.a_2 dependency. get calls each holder's get and passes the results to
 * newInstance, so every call makes a new presenter; create and newInstance let callers build the
 * factory or a presenter directly.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import app.map.ParkingService;
import rx.SchedulerProvider;

import x9.a_2;

public final class ForgotPasswordPresenter_Factory<V extends ForgotPasswordView> implements a_2<ForgotPasswordPresenter<V>> {
  private final a_2<ParkingService> apiProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the h9.a_2 value that the presenter receives as its compositeDisposable argument.
   */
  private final a_2<h9.a_2> dependencyProvider;

  public ForgotPasswordPresenter_Factory(a_2<ParkingService> apiProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<h9.a_2> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ForgotPasswordPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), dependencyProvider.get());
  }

  public static <V extends ForgotPasswordView> ForgotPasswordPresenter_Factory<V> create(
      a_2<ParkingService> apiProvider, a_2<SchedulerProvider> schedulerProvider,
      a_2<h9.a_2> dependencyProvider) {
    return new ForgotPasswordPresenter_Factory<V>(apiProvider, schedulerProvider, dependencyProvider);
  }

  public static <V extends ForgotPasswordView> ForgotPasswordPresenter<V> newInstance(
      ParkingService api, SchedulerProvider schedulerProvider,
      h9.a_2 compositeDisposable) {
    return new ForgotPasswordPresenter<V>(api, schedulerProvider, compositeDisposable);
  }
}
