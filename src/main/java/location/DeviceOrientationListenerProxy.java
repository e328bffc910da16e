package location;

import android.os.IBinder;

import locationcore.BinderProxy;

/**
 * Client-side proxy for the device orientation listener binder.
 */
public final class DeviceOrientationListenerProxy extends BinderProxy implements DeviceOrientationListener {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }


}
