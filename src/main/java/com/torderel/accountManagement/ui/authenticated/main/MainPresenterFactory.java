/*
 * Builds MainPresenterImpl objects for dependency injection. Each get() pulls a data source, a
 * scheduler provider and a disposable container from the three stored providers and passes them to
 * the presenter's constructor. The static create and newInstance helpers let generated code build
 * a factory or a presenter without calling constructors directly, with the view type fixed by the
 * caller.
 */
package com.torderel.accountManagement.ui.authenticated.main;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Provider that creates {@link MainPresenterImpl} instances.
 */
public final class MainPresenterFactory<V extends MainView> implements Provider {
  private final Provider<ParkingService> apiServiceProvider;

  private final Provider<SchedulerProvider> appStateProvider;

  private final Provider<CompositeDisposable> helperProvider;

  public MainPresenterFactory(
      Provider<ParkingService> apiServiceProvider,
      Provider<SchedulerProvider> appStateProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appStateProvider = appStateProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Overrides the raw Provider's get, narrowing its Object return type to the presenter type; each
   * call constructs a new presenter.
   */
  @Override
  public MainPresenterImpl<V> get() {
    return newInstance(apiServiceProvider.get(), appStateProvider.get(), helperProvider.get());
  }

  public static <V extends MainView> MainPresenterFactory<V> create(
      Provider<ParkingService> apiServiceProvider,
      Provider<SchedulerProvider> appStateProvider,
      Provider<CompositeDisposable> helperProvider) {
    return new MainPresenterFactory<>(apiServiceProvider, appStateProvider, helperProvider);
  }

  public static <V extends MainView> MainPresenterImpl<V> newInstance(
      ParkingService apiService, SchedulerProvider appState, CompositeDisposable helper) {
    return new MainPresenterImpl<>(apiService, appState, helper);
  }
}
