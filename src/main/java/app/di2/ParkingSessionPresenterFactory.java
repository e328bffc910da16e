/*
 * Maps ParkingSessionPresenterImpl to the ParkingSessionPresenter interface through the screen
 * module, in a single static call with no stored state.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionPresenter;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionView;
import dagger.internal.Preconditions;

public final class ParkingSessionPresenterFactory {
  public static ParkingSessionPresenter<ParkingSessionView> providePresenter(ScreenModule instance,
      ParkingSessionPresenterImpl<ParkingSessionView> param1) {
    // The module's result is returned as it is; only a null is stopped, as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideParkingSessionPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
