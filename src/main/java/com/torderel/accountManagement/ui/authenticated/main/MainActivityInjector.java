/*
 * Assigns collaborators directly into MainActivity's package-visible fields, one static setter per
 * field; each call just overwrites that field.
 */
package com.torderel.accountManagement.ui.authenticated.main;

import app.activesession.ActiveSessionFragment;

import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;

/**
 * Sets injected dependencies on {@link MainActivity}.
 */
public final class MainActivityInjector {

  public static void injectParkingSessionFragment(MainActivity activity,
      ParkingSessionFragment fragment) {
    activity.parkingSessionFragment = fragment;
  }

  public static void injectPresenter(MainActivity activity,
      MainPresenter<MainView> presenter) {
    activity.presenter = presenter;
  }

  /**
   * Despite its name, this stores the fragment in activeSessionFragment rather than any router.
   */
  public static void injectRouter(MainActivity activity,
      ActiveSessionFragment fragment) {
    activity.activeSessionFragment = fragment;
  }
}
