package maps.wrapper;

import com.google.android.gms.common.internal.Preconditions;

import remote.WrappedObject;

/**
 * Immutable holder for a wrapped bitmap object; the constructor rejects null.
 */
public final class BitmapDescriptor {
    private final WrappedObject delegate;

    public BitmapDescriptor(WrappedObject delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final WrappedObject getDelegate() {
        return delegate;
    }
}
