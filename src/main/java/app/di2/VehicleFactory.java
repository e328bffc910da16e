/*
 * Supplies a VehiclePresenter for VehicleView. get() draws a VehiclesPresenter from the held
 * provider and passes it with the module to the static provideVehicle, which returns the result of
 * ScreenModule.provideVehiclePresenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclePresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleView;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehiclesPresenter;
import javax.inject.Provider;

public final class VehicleFactory implements Provider {
    private final ScreenModule screenModule;
    /**
     * Queried for a VehiclesPresenter each time get() runs; nothing is cached here.
     */
    private final Provider<VehiclesPresenter<VehicleView>> provider;

    public VehicleFactory(ScreenModule screenModule, Provider<VehiclesPresenter<VehicleView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    public static VehicleFactory create(ScreenModule screenModule, Provider<VehiclesPresenter<VehicleView>> presenterProvider) {
        return new VehicleFactory(screenModule, presenterProvider);
    }

    /**
     * Passes the plural VehiclesPresenter to the module and returns it typed as VehiclePresenter,
     * after Preconditions.c.
     */
    public static VehiclePresenter<VehicleView> provideVehicle(ScreenModule screenModule, VehiclesPresenter<VehicleView> vehiclesPresenter) {
        // A null from the module throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(screenModule.provideVehiclePresenter(vehiclesPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public VehiclePresenter<VehicleView> get() {
        // The provider is called first, so the module receives the instance fetched on this same
        // call.
        return provideVehicle(this.screenModule, this.provider.get());
    }
}
