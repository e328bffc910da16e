/*
 * Receives the polyline click callback: for code 1 it converts the request's binder with zzaa.zzi
 * and passes the result to onPolylineClick. Nothing follows the no-exception marker because the
 * callback returns void.
 */
package app.maps;

import android.os.Parcel;

public abstract class OnPolylineClickListenerStub extends com.google.android.gms.internal.maps.zzb implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                this.onPolylineClick(com.google.android.gms.internal.maps.zzaa.zzi(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Codes other than 1 return false, and the callback is not called.
            default:
                return false;
        }
    }
}
