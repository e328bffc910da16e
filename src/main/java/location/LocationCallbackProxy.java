/*
 * Sending side of ILocationCallback: each callback is written into a parcel and sent as a one-way
 * binder transaction. Its code, 1 or 2, selects the method that LocationCallbackStub.zza calls on
 * the far side. LocationCallbackStub.asInterface creates this proxy for binders outside this
 * process.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends zza implements LocationCallbackInterface {
    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    /**
     * One-way call 1; LocationCallbackStub reads it back as a LocationResult.
     */
    @Override
    public final void onLocationResult(LocationResult locationResult) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, locationResult);
        transactOneway(1, data);
    }

    /**
     * One-way call 2; LocationCallbackStub reads it back as a LocationAvailability.
     */
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, locationAvailability);
        transactOneway(2, data);
    }

    /**
     * FLAG_ONEWAY returns without waiting for the receiver and takes no reply parcel, hence the
     * null. The finally recycles the data parcel even when transact throws, so callers must not
     * touch it afterwards.
     */
    private void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

}
