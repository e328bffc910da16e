/*
 * Binder interface for location results and availability. LocationCallbackProxy sends these calls
 * across processes and LocationCallbackStub receives them, which is why each can throw
 * RemoteException.
 */
package location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface extends IInterface {
    void onLocationResult(LocationResult locationResult) throws RemoteException;

    void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;
}
