/*
 * Calls the remote projection: getVisibleRegion sends an empty request with code 3, reads a
 * VisibleRegion from the reply through its CREATOR, and then recycles the reply before returning
 * the region.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegateProxy extends com.google.android.gms.internal.maps.zza implements ProjectionDelegate {
    ProjectionDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel reply = this.zza(3, this.zza());
        VisibleRegion region = com.google.android.gms.internal.maps.zzc.zza(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return region;
    }
}
