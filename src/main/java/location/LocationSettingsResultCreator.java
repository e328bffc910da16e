/*
 * Rebuilds a LocationSettingsResult from a SafeParcel: field 1 is the Status and field 2 the
 * LocationSettingsStates. Any other field is skipped, so unknown fields do not break reading, and
 * absent fields stay null.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of the object, which bounds the loop below.
        int z = SafeParcelReader.validateObjectHeader(parcel);
        LocationSettingsStates locationSettingsStates = null;
        Status status = null;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.readHeader(parcel);
            int k = SafeParcelReader.getFieldId(s);
            if (k == 1) {
                status = SafeParcelReader.createParcelable(parcel, s, Status.CREATOR);
            } else if (k != 2) {
                SafeParcelReader.skipUnknownField(parcel, s);
            } else {
                locationSettingsStates = SafeParcelReader.createParcelable(parcel, s, LocationSettingsStates.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at that end, so a truncated or overlong object
        // fails instead of misaligning later reads.
        SafeParcelReader.ensureAtEnd(parcel, z);
        return new LocationSettingsResult(status, locationSettingsStates);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationSettingsResult[i];
    }



}
