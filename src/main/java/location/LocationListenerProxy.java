package location;

import android.os.IBinder;

import locationcore.BinderProxy;

/**
 * Client-side proxy for the location listener binder.
 */
public final class LocationListenerProxy extends BinderProxy implements LocationListenerInterface {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }



}
