/*
 * Builds AddPhonePresenter instances for dependency injection. On every call, get takes a value
 * from each of the three providers and constructs a new presenter. create wraps the providers, and
 * newInstance is the constructor path that get uses.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class AddPhonePresenterFactory<V extends AddPhoneMvpView> implements Provider {
  private final Provider<ParkingService> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable passed as the presenter's third argument.
   */
  private final Provider<CompositeDisposable> apiHelperProvider;

  public AddPhonePresenterFactory(Provider<ParkingService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> apiHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AddPhonePresenter<V> get() {
    // Nothing is cached here, so two calls give two presenters built from whatever the providers
    // return.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiHelperProvider.get());
  }

  public static <V extends AddPhoneMvpView> AddPhonePresenterFactory<V> create(
      Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> apiHelperProvider) {
    return new AddPhonePresenterFactory<V>(dataManagerProvider, schedulerProvider, apiHelperProvider);
  }

  public static <V extends AddPhoneMvpView> AddPhonePresenter<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new AddPhonePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
