/*
 * View operations the parking session presenter drives on its fragment.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkingsession;

import com.torderel.accountManagement.ui.base.BaseView;

public interface ParkingSessionView extends BaseView {
  void onSessionStarted();

  void showMap();

  void hideNoPhonesMessage();
}
