// Stand-in for play-services-measurement's internal parcel helpers (not served).
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class t_2 {
    private t_2() {
    }

    /** Reads a parcelable written behind a presence flag; null when the flag is 0. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean e(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
