/*
 * Rebuilds a LocationSettingsStates from a SafeParcel holding up to six boolean fields with ids 1
 * to 6, which are passed to the constructor in id order. An absent field stays false, an unknown
 * id is skipped, and a duplicate id keeps the last value read.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;

        boolean z2 = false;

        boolean z3 = false;

        boolean z4 = false;

        boolean z5 = false;

        boolean z6 =  false;

        // End position of the object: reading stops there, and ensureAtEnd checks that it landed
        // exactly on it.
        int z7 = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < z7) {
            int s = SafeParcelReader.readHeader(parcel);
            // Example: a parcel holding only fields 2 and 5, both true, yields (false, true,
            // false, false, true, false).
            switch (SafeParcelReader.getFieldId(s)) {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, s);
                    break;
                case 2:
                    z2 = SafeParcelReader.readBoolean(parcel, s);
                    break;
                case 3:
                    z3 = SafeParcelReader.readBoolean(parcel, s);
                    break;
                case 4:
                    z4 = SafeParcelReader.readBoolean(parcel, s);
                    break;
                case 5:
                    z5 = SafeParcelReader.readBoolean(parcel, s);
                    break;
                case 6:
                    z6 = SafeParcelReader.readBoolean(parcel, s);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, s);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, z7);
        return new LocationSettingsStates(z, z2, z3, z4, z5, z6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationSettingsStates[i];
    }


}
