/*
 * Declares two switches on the map UI settings; each takes a boolean and may throw
 * RemoteException.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setFeatureEnabled(boolean enabled) throws RemoteException;

    void setAllGesturesEnabled(boolean enabled) throws RemoteException;
}
