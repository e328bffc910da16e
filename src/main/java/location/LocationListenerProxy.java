/*
 * Sending side of ILocationListener, made by LocationListenerStub.asInterface for binders outside
 * this process; each location goes out as one-way transaction 1.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;
import com.google.android.gms.internal.location.zzc;

public final class LocationListenerProxy extends zza implements LocationListenerInterface {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }

    /**
     * One-way call 1; LocationListenerStub reads it back as a Location.
     */
    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, location);
        try {
            // The call is one-way, so there is no reply parcel and no wait. The finally recycles
            // data even when transact throws.
            asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }



}
