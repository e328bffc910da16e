/*
 * Root injection contract: fills a MyParkingApp's fields and exposes the shared ParkingService.
 */
package app.di;

import com.torderel.accountManagement.MyParkingApp;

import app.map.ParkingService;

public interface AppComponent {
  void injectApp(MyParkingApp app);
  ParkingService getApiService();
}
