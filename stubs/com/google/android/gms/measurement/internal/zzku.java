// Stand-in for play-services-measurement's the user property parcel (not served); only its creator is called here.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a plain-string name, while the library's parcel also carries the property's value.
 */
public final class zzku implements Parcelable {
    public static final Parcelable.Creator<zzku> CREATOR = new Parcelable.Creator<zzku>() {
        @Override
        public zzku createFromParcel(Parcel parcel) {
            return new zzku(parcel.readString());
        }

        @Override
        public zzku[] newArray(int size) {
            return new zzku[size];
        }
    };

    private final String name;

    public zzku(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
