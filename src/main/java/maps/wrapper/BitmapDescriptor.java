/*
 * Holds a non-null IObjectWrapper handle for an image; the constructor rejects null and
 * getDelegate returns the same handle.
 */
package maps.wrapper;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    private final IObjectWrapper delegate;

    public BitmapDescriptor(IObjectWrapper delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final IObjectWrapper getDelegate() {
        return delegate;
    }
}
