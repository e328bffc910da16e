/*
 * Binder interface delivering a Location; LocationListenerProxy sends it and LocationListenerStub
 * receives it.
 */
package location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationListenerInterface extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
