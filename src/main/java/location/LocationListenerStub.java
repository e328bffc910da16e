/*
 * Receiving side of ILocationListener: subclasses implement onLocationChanged, zza decodes
 * transaction 1 into it, and asInterface wraps any binder as a LocationListenerInterface.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import locationcore.ParcelHelper;

public abstract class LocationListenerStub extends zzb implements LocationListenerInterface {

    protected LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static LocationListenerInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from this process gives back its own object, so no proxy is built.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof LocationListenerInterface) {
            return (LocationListenerInterface) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is known; any other code returns false to report the transaction as
        // unhandled.
        if (code != 1) {
            return false;
        }
        onLocationChanged(ParcelHelper.readTyped(data, Location.CREATOR));
        return true;
    }
}
