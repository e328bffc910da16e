package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleAdapter;
import x9.a_2;

/**
 * Factory with no fields; the adapter needs only the module.
 */
public final class VehicleAdapterFactory implements a_2 {
    public VehicleAdapterFactory() {
    }

    /**
     * Takes no presenter; the module builds the adapter itself, and the result goes through b_2.c.
     */
    public static VehicleAdapter provideVehicleAdapter(ScreenModule screenModule) {
        return b_2.c(screenModule.provideVehicleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public VehicleAdapter get() {
        return provideVehicleAdapter(null);
    }
}
