package y3;

import android.app.Service;

import app.map.ParkingService;

/**
 * Service base injected by ServiceComponent with the app's ParkingService.
 */
public abstract class AppService extends Service {
    ParkingService dataManager;

    public ParkingService getDataManager() {
        return dataManager;
    }
}
