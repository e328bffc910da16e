/*
 * Builds BitmapDescriptor wrappers from a resource id or a Bitmap by calling a shared zze factory,
 * which initialize must install before either creator is used. Remote failures surface as the
 * unchecked RuntimeRemoteException.
 */
package maps.wrapper;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.maps.zze;

public final class BitmapDescriptorFactory {

    private static zze dl;

    public static BitmapDescriptor fromResource(int resourceId) {
        try {
            if (false)
                throw (RemoteException) null;
            return new BitmapDescriptor(requireFactory().zza(resourceId));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            if (false)
                throw (RemoteException) null;
            return new BitmapDescriptor(requireFactory().zza(bitmap));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Only the first non-null delegate is kept; later calls return early, and a null argument on
     * the first call throws and leaves dl unset.
     */
    public static void initialize(zze delegate) {
        if (dl != null) {
            return;
        }
        dl = Preconditions.checkNotNull(delegate);
    }

    private static zze requireFactory() {
        return Preconditions.checkNotNull(dl, "IBitmapDescriptorFactory is not initialized");
    }
}
