package com.torderel.accountManagement.ui.authenticated.main;

import app.map.ParkingService;
import scheduler.SchedulerProvider;

/**
 * Provider that creates {@link MainPresenterImpl} instances.
 */
public final class MainPresenterFactory<V extends MainView> implements x9.a_2 {
  /**
   * A fresh presenter is built from the providers on every get() call; no instance is cached.
   */
  private final x9.a_2<ParkingService> apiServiceProvider;

  private final x9.a_2<SchedulerProvider> appStateProvider;

  private final x9.a_2<h9.a_2> helperProvider;

  public MainPresenterFactory(
      x9.a_2<ParkingService> apiServiceProvider,
      x9.a_2<SchedulerProvider> appStateProvider,
      x9.a_2<h9.a_2> helperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appStateProvider = appStateProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MainPresenterImpl<V> get() {
    return newInstance(apiServiceProvider.get(), appStateProvider.get(), helperProvider.get());
  }

  public static <V extends MainView> MainPresenterFactory<V> create(
      x9.a_2<ParkingService> apiServiceProvider,
      x9.a_2<SchedulerProvider> appStateProvider,
      x9.a_2<h9.a_2> helperProvider) {
    return new MainPresenterFactory<>(apiServiceProvider, appStateProvider, helperProvider);
  }

  /**
   * Lets callers that already have the dependencies build a presenter without going through
   * providers.
   */
  public static <V extends MainView> MainPresenterImpl<V> newInstance(
      ParkingService apiService, SchedulerProvider appState, h9.a_2 helper) {
    return new MainPresenterImpl<>(apiService, appState, helper);
  }
}
