// Stand-in for play-services-measurement's event parameters parcel (not served): a Bundle of parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the Bundle bare, without the library's safe-parcel header and field number.
 */
public final class zzap implements Parcelable {
    public static final Parcelable.Creator<zzap> CREATOR = new Parcelable.Creator<zzap>() {
        @Override
        public zzap createFromParcel(Parcel parcel) {
            return new zzap(parcel.readBundle(zzap.class.getClassLoader()));
        }

        @Override
        public zzap[] newArray(int size) {
            return new zzap[size];
        }
    };

    private final Bundle params;

    public zzap(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(params);
    }
}
