/*
 * Wraps one polyline delegate: getTag unwraps the stored tag from ObjectWrapper, removePolyline
 * forwards removal, and equals and hashCode are decided by the delegate. The constructor refuses a
 * null delegate, and each remote call converts a RemoteException into the unchecked
 * RuntimeRemoteException.
 */
package maps.wrapper;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class Polyline {
    private final zzz delegate;

    public Polyline(zzz delegate) {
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

    public final void removePolyline() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Null or a non-Polyline gives false without a remote call; otherwise the other wrapper's
        // delegate goes to this delegate's zzb.
        if (!(other instanceof Polyline)) {
            return false;
        }
        try {
            if (false)
                throw (RemoteException) null;
            return delegate.zzb(((Polyline) other).delegate);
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
