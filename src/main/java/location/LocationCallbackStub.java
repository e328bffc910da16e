/*
 * Receiving side of ILocationCallback: subclasses implement onLocationResult and
 * onLocationAvailability, and zza decodes each incoming transaction into one of them. asInterface
 * gives callers the interface for any binder, local or remote.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import locationcore.ParcelHelper;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends zzb implements LocationCallbackInterface {

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public static LocationCallbackInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder living in this process yields its own object, and no proxy is made.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof LocationCallbackInterface) {
            return (LocationCallbackInterface) queryLocalInterface;
        }
        return new LocationCallbackProxy(iBinder);
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The codes match LocationCallbackProxy: 1 carries a LocationResult and 2 a
        // LocationAvailability. Any other code, such as 3, returns false to report that it was not
        // handled.
        if (code == 1) {
            onLocationResult(ParcelHelper.readTyped(data, LocationResult.CREATOR));
            return true;
        } else if (code != 2) {
            return false;
        } else {
            onLocationAvailability(ParcelHelper.readTyped(data, LocationAvailability.CREATOR));
            return true;
        }
    }
}
