package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclePresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleView;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclesPresenter;
import x9.a_2;

/**
 * Holds the module and a provider of VehiclesPresenter, plural, which the module exposes as
 * VehiclePresenter, singular.
 */
public final class VehicleFactory implements a_2 {
    private final ScreenModule screenModule;
    private final a_2<VehiclesPresenter<VehicleView>> provider;

    public VehicleFactory(ScreenModule screenModule, a_2<VehiclesPresenter<VehicleView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    /**
     * Static counterpart of the constructor; it only stores the two arguments.
     */
    public static VehicleFactory create(ScreenModule screenModule, a_2<VehiclesPresenter<VehicleView>> presenterProvider) {
        return new VehicleFactory(screenModule, presenterProvider);
    }

    /**
     * Passes the plural VehiclesPresenter to the module and returns it typed as VehiclePresenter,
     * after b_2.c.
     */
    public static VehiclePresenter<VehicleView> provideVehicle(ScreenModule screenModule, VehiclesPresenter<VehicleView> vehiclesPresenter) {
        return b_2.c(screenModule.provideVehiclePresenter(vehiclesPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public VehiclePresenter<VehicleView> get() {
        // A presenter is fetched from the provider on each call; nothing is cached here.
        return provideVehicle(this.screenModule, this.provider.get());
    }
}
