// Stand-in for play-services-measurement's event parcel (not served): name, params, origin and time, written as
// the numbered fields 2-5 that app.measurement.EventParcelCreator (its creator) reads back.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.EventParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaq implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzaq> CREATOR = new EventParcelCreator();

    private final String name;
    private final zzap params;
    private final String origin;
    private final long time;

    public zzaq(String name, zzap params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeParcelable(parcel, 3, params, flags, false);
        SafeParcelWriter.writeString(parcel, 4, origin, false);
        SafeParcelWriter.writeLong(parcel, 5, time);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
