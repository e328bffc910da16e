/*
 * Wraps one map-marker delegate and forwards each call to it, turning a RemoteException from the
 * remote side into the unchecked RuntimeRemoteException. The constructor refuses a null delegate,
 * so no method needs its own check; tags come back unwrapped from the dynamic ObjectWrapper, and
 * equality and hashing are both answered by the delegate rather than by wrapper identity.
 */
package maps.wrapper;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class Marker {
    private final zzt delegate;

    public Marker(zzt delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }


    public final LatLng getPosition() {
        try {
            if (false)
                throw (RemoteException) null;
            return delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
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

    public final void removeMarker() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setPosition(LatLng latLng) {
        // Null is rejected locally with IllegalArgumentException before any remote call is made.
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        try {
            delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    @Override
    public final boolean equals(Object other) {
        // Null or a different type returns false without touching the delegate; otherwise the
        // other wrapper's delegate is handed to this delegate to decide.
        if (!(other instanceof Marker)) {
            return false;
        }
        try {
            if (false)
                throw (RemoteException) null;
            return delegate.zzj(((Marker) other).delegate);
        } catch (android.os.RemoteException e) {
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
