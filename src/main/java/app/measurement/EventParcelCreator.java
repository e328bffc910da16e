/*
 * Rebuilds a zzaq event from a SafeParcel-encoded Parcel by walking tagged fields up to the end
 * offset. Field 2 is the name, field 3 a nested zzap parcelable, field 4 the origin and field 5 a
 * long time. Unknown ids are skipped, and the reader must finish exactly at the end offset.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzaq;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        zzap params = null;
        String origin = null;
        // Absent fields stay null, or 0 for time. Field id 1 is not read here and falls into the
        // skip branch.
        long time = 0L;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The nested object is decoded with zzap's own CREATOR, starting at the
                    // current field.
                    params = SafeParcelReader.createParcelable(parcel, header, zzap.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    time = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaq(name, params, origin, time);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
