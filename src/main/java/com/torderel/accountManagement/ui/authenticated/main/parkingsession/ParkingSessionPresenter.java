/*
 * Presenter contract for the parking session screen, adding session start and screen loading to
 * PresenterContract.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkingsession;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ParkingSessionPresenter<V extends ParkingSessionView> extends PresenterContract<V> {

  void startParkingSession(final String phoneNumber);

  void loadSessionScreen();
}
