/*
 * Receiving side of the IDeviceOrientationListener binder interface; asInterface chooses between a
 * local object and a DeviceOrientationListenerProxy.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;

public class DeviceOrientationListenerStub extends zzb implements DeviceOrientationListener {
    public static DeviceOrientationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from this process returns its own object here, so no proxy is made. This
        // descriptor must match the one used by the constructor and by the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (queryLocalInterface instanceof DeviceOrientationListener) {
            return (DeviceOrientationListener) queryLocalInterface;
        }
        return new DeviceOrientationListenerProxy(iBinder);
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Every incoming transaction code fails, so no call is ever dispatched to an
        // implementation.
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
