/*
 * Wraps a LocationSettingsResult so callers read it through the Response accessors.
 */
package location;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsResponse extends Response<LocationSettingsResult> {
    public LocationSettingsResponse(LocationSettingsResult locationSettingsResult) {
        super(locationSettingsResult);
    }
}
