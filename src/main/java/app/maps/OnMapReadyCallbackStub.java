/*
 * Receives the map ready callback: for code 1 it turns the binder in the request into a
 * GoogleMapDelegate and passes it to onMapReady.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnMapReadyCallbackStub extends com.google.android.gms.internal.maps.zzb implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                GoogleMapDelegate map;
                IBinder binder = data.readStrongBinder();
                // A null binder gives a null map instead of an error, so onMapReady must handle
                // null.
                if (binder == null) {
                    map = null;
                } else {
                    // If the map object lives in this process, queryLocalInterface returns it
                    // directly; otherwise the binder is wrapped in a GoogleMapDelegateProxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    map = localInterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) localInterface : new GoogleMapDelegateProxy(binder);
                }

                this.onMapReady(map);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
