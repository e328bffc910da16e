/*
 * Assigns a presenter to the fragment's package-private field from within the same package.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkingsession;

public final class ParkingSessionPresenterInjector {

  public static void injectPresenter(final ParkingSessionFragment fragment,
                                     final ParkingSessionPresenter<ParkingSessionView> presenter) {
    fragment.presenter = presenter;
  }
}
