/*
 * Wraps one polygon delegate: getTag returns the stored tag unwrapped from ObjectWrapper,
 * removePolygon forwards removal, and equals and hashCode ask the delegate. Each remote call turns
 * a RemoteException into the unchecked RuntimeRemoteException, and the constructor refuses a null
 * delegate.
 */
package maps.wrapper;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class Polygon {
    private final zzw delegate;

    public Polygon(zzw delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final Object getTag() {
        try {
            if (false)
                throw (RemoteException) null;
            return ObjectWrapper.unwrap(delegate.zzk());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void removePolygon() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Null or another type answers false with no remote call; otherwise this delegate compares
        // itself with the other wrapper's delegate through zzb.
        if (!(other instanceof Polygon)) {
            return false;
        }
        try {
            if (false)
                throw (RemoteException) null;
            return delegate.zzb(((Polygon) other).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            if (false)
                throw (RemoteException) null;
            // The hash comes from the delegate, not from the wrapper object.
            return delegate.zzj();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
