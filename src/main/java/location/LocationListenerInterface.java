package location;

import android.location.Location;
import android.os.IInterface;

/**
 * Binder interface for single location updates.
 */
public interface LocationListenerInterface extends IInterface {
    void onLocationChanged(Location location);
}
