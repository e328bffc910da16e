/*
 * Receives the marker click callback: for code 1 it converts the request's binder with zzu.zzg,
 * calls onMarkerClick, and writes the boolean result into the reply.
 */
package app.maps;

import android.os.Parcel;

public abstract class OnMarkerClickListenerStub extends com.google.android.gms.internal.maps.zzb implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                boolean handled = this.onMarkerClick(com.google.android.gms.internal.maps.zzu.zzg(data.readStrongBinder()));
                reply.writeNoException();
                // The boolean is written after the no-exception marker, which is the order the
                // reader of the reply expects.
                com.google.android.gms.internal.maps.zzc.writeBoolean(reply, handled);
                return true;
            default:
                return false;
        }
    }
}
