package location;

import android.os.IBinder;

import locationcore.BinderProxy;

/**
 * Client-side proxy for the location callback binder.
 */
public final class LocationCallbackProxy extends BinderProxy implements LocationCallbackInterface {
    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

}
