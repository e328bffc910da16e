package app.maps;

import android.os.Parcel;

/**
 * Binder receiver for marker clicks.
 */
public abstract class OnMarkerClickListenerStub extends d6.j_2 implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean m(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                boolean handled = this.onMarkerClick(d6.p_2.r(data.readStrongBinder()));
                reply.writeNoException();
                // The handled flag is written after the no-exception header, the order the caller
                // reads back.
                d6.k_2.a(reply, handled);
                return true;
            default:
                return false;
        }
    }
}
