/*
 * Builds ProfilePresenter instances for dependency injection. On every call, get asks each of the
 * three providers for a value and constructs a new presenter. create and newInstance are the
 * static entry points.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class ProfilePresenterFactory<V extends ProfileMvpView> implements Provider {
  private final Provider<ParkingService> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable passed as the presenter's third argument.
   */
  private final Provider<CompositeDisposable> apiHelperProvider;

  public ProfilePresenterFactory(Provider<ParkingService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> apiHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfilePresenter<V> get() {
    // Nothing is cached, so each call to get gives a separate presenter with fresh calls to the
    // providers.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiHelperProvider.get());
  }

  public static <V extends ProfileMvpView> ProfilePresenterFactory<V> create(
      Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> apiHelperProvider) {
    return new ProfilePresenterFactory<V>(dataManagerProvider, schedulerProvider, apiHelperProvider);
  }

  public static <V extends ProfileMvpView> ProfilePresenter<V> newInstance(
      ParkingService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ProfilePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
