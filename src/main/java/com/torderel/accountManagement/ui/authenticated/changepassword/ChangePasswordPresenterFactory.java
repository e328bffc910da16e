/*
 * Builds ChangePasswordPresenter2 instances for javax.inject. Every get() call pulls one value
 * from each of the three providers and passes them to newPresenterInstance, so each call returns a
 * new presenter. create() is a static shortcut to the constructor.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the rawtypes warning is suppressed; get() still returns
 * ChangePasswordPresenter2<V> through a covariant return type.
 */
@SuppressWarnings("rawtypes")
public final class ChangePasswordPresenterFactory<V extends ChangePasswordView> implements Provider {
  private final Provider<ParkingService> apiProvider;

  /**
   * Supplies the SchedulerProvider, which becomes the presenter's second constructor argument.
   */
  private final Provider<SchedulerProvider> baseProvider;

  /**
   * Supplies the CompositeDisposable, which becomes the third constructor argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public ChangePasswordPresenterFactory(Provider<ParkingService> apiProvider,
      Provider<SchedulerProvider> baseProvider, Provider<CompositeDisposable> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.baseProvider = baseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangePasswordPresenter2<V> get() {
    return newPresenterInstance(apiProvider.get(), baseProvider.get(), schedulerProvider.get());
  }

  public static <V extends ChangePasswordView> ChangePasswordPresenterFactory<V> create(
      Provider<ParkingService> apiProvider, Provider<SchedulerProvider> baseProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new ChangePasswordPresenterFactory<>(apiProvider, baseProvider, schedulerProvider);
  }

  public static <V extends ChangePasswordView> ChangePasswordPresenter2<V> newPresenterInstance(
      ParkingService api, SchedulerProvider base, CompositeDisposable schedulerProvider) {
    return new ChangePasswordPresenter2<V>(api, base, schedulerProvider);
  }
}
