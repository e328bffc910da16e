/*
 * Supplies the add-vehicle MVP presenter on demand. get() takes an AddVehiclePresenter from the
 * wrapped provider and passes it to the screen module's provideAddVehiclePresenter, then returns
 * the result once it is checked non-null. The static provideAddVehicle serves callers that already
 * hold the presenter.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehicleMvpView;
import com.torderel.accountManagement.ui.authenticated.vehicle.add.AddVehiclePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddVehicleFactory implements Provider<AddVehicleMvpPresenter<AddVehicleMvpView>> {
  private final ScreenModule component;
  /**
   * Source of the concrete presenter; it is read only when get() runs, not at construction.
   */
  private final Provider<AddVehiclePresenter<AddVehicleMvpView>> provider;

  public AddVehicleFactory(ScreenModule component, Provider<AddVehiclePresenter<AddVehicleMvpView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static AddVehicleFactory create(ScreenModule component,
      Provider<AddVehiclePresenter<AddVehicleMvpView>> provider) {
    return new AddVehicleFactory(component, provider);
  }

  public static AddVehicleMvpPresenter<AddVehicleMvpView> provideAddVehicle(ScreenModule instance,
      AddVehiclePresenter<AddVehicleMvpView> param1) {
    return Preconditions.checkNotNull(instance.provideAddVehiclePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddVehicleMvpPresenter<AddVehicleMvpView> get() {
    // Fetch first, then map. Each call repeats both steps and keeps no result.
    return provideAddVehicle(component, provider.get());
  }
}
