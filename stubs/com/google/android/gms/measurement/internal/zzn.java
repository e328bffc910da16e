// Stand-in for play-services-measurement's the app description parcel (not served); only its creator is called here.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a plain-string package name, while the library's parcel carries many more fields.
 */
public final class zzn implements Parcelable {
    public static final Parcelable.Creator<zzn> CREATOR = new Parcelable.Creator<zzn>() {
        @Override
        public zzn createFromParcel(Parcel parcel) {
            return new zzn(parcel.readString());
        }

        @Override
        public zzn[] newArray(int size) {
            return new zzn[size];
        }
    };

    private final String packageName;

    public zzn(String packageName) {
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
