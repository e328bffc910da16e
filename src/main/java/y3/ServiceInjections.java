package y3;

import app.map.ParkingService;

/**
 * Field setter used by ServiceComponent to inject AppService; it assigns the value given.
 */
public final class ServiceInjections {
  private ServiceInjections() {
  }

  public static void inject(AppService instance, ParkingService dataManager) {
    instance.dataManager = dataManager;
  }
}
