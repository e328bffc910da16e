/*
 * Wraps one tile-overlay delegate: clearTileCache forwards the request, and equals and hashCode
 * are answered by the delegate. The constructor refuses a null delegate, and each remote call
 * turns a RemoteException into the unchecked RuntimeRemoteException.
 */
package maps.wrapper;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.maps.zzac;

public final class TileOverlay {
    private final zzac delegate;

    public TileOverlay(zzac delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void clearTileCache() {
        try {
            delegate.clearTileCache();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Null or a non-TileOverlay gives false with no remote call; otherwise the other wrapper's
        // delegate goes to this delegate's zza.
        if (!(other instanceof TileOverlay)) {
            return false;
        }
        try {
            if (false)
                throw (RemoteException) null;
            return delegate.zza(((TileOverlay) other).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            if (false)
                throw (RemoteException) null;
            return delegate.zzj();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
