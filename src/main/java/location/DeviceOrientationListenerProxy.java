/*
 * DeviceOrientationListenerStub.asInterface builds this for a binder outside this process; it
 * passes the binder and the IDeviceOrientationListener descriptor to its superclass.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class DeviceOrientationListenerProxy extends zza implements DeviceOrientationListener {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }


}
