package app.maps;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Client proxy for the projection delegate.
 */
public final class ProjectionDelegateProxy extends d6.a_2 implements ProjectionDelegate {
    ProjectionDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() {
        // Call 3 sends no arguments and reads back a parcelable region, then the reply is
        // recycled.
        Parcel reply = this.r(3, this.m());
        VisibleRegion region = d6.k_2.b(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return region;
    }
}
