// Stand-in for play-services-measurement's the conditional user property parcel (not served); only its creator is called here.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a plain-string package name, while the library's parcel also carries the user
 * property and more.
 */
public final class zzz implements Parcelable {
    public static final Parcelable.Creator<zzz> CREATOR = new Parcelable.Creator<zzz>() {
        @Override
        public zzz createFromParcel(Parcel parcel) {
            return new zzz(parcel.readString());
        }

        @Override
        public zzz[] newArray(int size) {
            return new zzz[size];
        }
    };

    private final String packageName;

    public zzz(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
