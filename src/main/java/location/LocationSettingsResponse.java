package location;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Wraps a LocationSettingsResult as a response.
 */
public class LocationSettingsResponse extends g_2<LocationSettingsResult> {
    public LocationSettingsResponse(LocationSettingsResult locationSettingsResult) {
        super(locationSettingsResult);
    }
}
