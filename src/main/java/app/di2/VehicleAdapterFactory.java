package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleAdapter;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the adapter needs only the module.
 */
public final class VehicleAdapterFactory implements Provider<VehicleAdapter> {
    private final ScreenModule screenModule;

    public VehicleAdapterFactory(ScreenModule screenModule) {
        this.screenModule = screenModule;
    }

    public static VehicleAdapterFactory create(ScreenModule screenModule) {
        return new VehicleAdapterFactory(screenModule);
    }

    /**
     * Takes no presenter; the module builds the adapter itself, and the result goes through Preconditions.c.
     */
    public static VehicleAdapter provideVehicleAdapter(ScreenModule screenModule) {
        return Preconditions.checkNotNull(screenModule.provideVehicleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public VehicleAdapter get() {
        return provideVehicleAdapter(screenModule);
    }
}
