/*
 * Each helper passes one dependency straight to one RppViewModel setter: the ParkingService, the
 * CompositeDisposable or the SchedulerProvider. None of them checks for null or for a value that
 * is already set.
 */
package g4;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;

import rating.ui.RppViewModel;

import scheduler.SchedulerProvider;

/**
 * Field setters used by ScreenComponent to inject RppViewModel; they assign the value given.
 */
public final class RppInjections {
  /**
   * The private constructor stops instantiation from outside, since the class has only static
   * helpers.
   */
  private RppInjections() {
  }

  public static void injectApi(RppViewModel instance, ParkingService dataManager) {
    instance.setDataManager(dataManager);
  }

  public static void injectHttpClient(RppViewModel instance, CompositeDisposable compositeDisposable) {
    instance.setCompositeDisposable(compositeDisposable);
  }

  public static void injectScanner(RppViewModel instance, SchedulerProvider schedulerProvider) {
    instance.setSchedulerProvider(schedulerProvider);
  }
}
