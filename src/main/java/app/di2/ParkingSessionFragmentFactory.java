/*
 * Returns the ParkingSessionFragment held by the screen module and takes no other input. It throws
 * a NullPointerException if the module returns null.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import dagger.internal.Preconditions;

public final class ParkingSessionFragmentFactory {
  public static ParkingSessionFragment provideParkingSessionFragment(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideParkingSessionFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
