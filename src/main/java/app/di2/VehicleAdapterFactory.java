package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleAdapter;
import javax.inject.Provider;

/**
 * Factory with no fields; the adapter needs only the module.
 */
public final class VehicleAdapterFactory implements Provider {
    public VehicleAdapterFactory() {
    }

    /**
     * Takes no presenter; the module builds the adapter itself, and the result goes through Preconditions.c.
     */
    public static VehicleAdapter provideVehicleAdapter(ScreenModule screenModule) {
        return Preconditions.checkNotNull(screenModule.provideVehicleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public VehicleAdapter get() {
        return provideVehicleAdapter(null);
    }
}
