/*
 * Receives the polygon click callback: for code 1 it converts the request's binder with zzx.zzh
 * and passes the result to onPolygonClick. Nothing follows the no-exception marker because the
 * callback returns void.
 */
package app.maps;

import android.os.Parcel;

public abstract class OnPolygonClickListenerStub extends com.google.android.gms.internal.maps.zzb implements OnPolygonClickListener {
    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                this.onPolygonClick(com.google.android.gms.internal.maps.zzx.zzh(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
