/*
 * Receives the my-location button callback: for code 1 it calls onMyLocationButtonClick and writes
 * the returned boolean into the reply after the no-exception marker.
 */
package app.maps;

import android.os.Parcel;

public abstract class OnMyLocationButtonClickListenerStub extends com.google.android.gms.internal.maps.zzb implements OnMyLocationButtonClickListener {
    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                boolean handled = this.onMyLocationButtonClick();
                reply.writeNoException();
                com.google.android.gms.internal.maps.zzc.writeBoolean(reply, handled);
                return true;
            // Codes other than 1 return false and leave the reply untouched.
            default:
                return false;
        }
    }
}
