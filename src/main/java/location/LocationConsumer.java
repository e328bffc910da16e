/*
 * Receives each new Location through onLocationChanged.
 */
package location;

import android.location.Location;

public interface LocationConsumer {
    void onLocationChanged(Location location);
}
