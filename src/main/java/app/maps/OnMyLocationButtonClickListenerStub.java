package app.maps;

import android.os.Parcel;

/**
 * Binder receiver for location button clicks.
 */
public abstract class OnMyLocationButtonClickListenerStub extends d6.j_2 implements OnMyLocationButtonClickListener {
    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean m(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                boolean handled = this.onMyLocationButtonClick();
                reply.writeNoException();
                // Result goes after the no-exception header, the order the caller reads back.
                d6.k_2.a(reply, handled);
                return true;
            default:
                return false;
        }
    }
}
