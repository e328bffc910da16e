package app.maps;

import android.os.Parcel;

/**
 * Binder receiver for polygon clicks; the binder is wrapped before the callback.
 */
public abstract class OnPolygonClickListenerStub extends d6.j_2 implements OnPolygonClickListener {
    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    protected final boolean m(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                this.onPolygonClick(d6.s_2.r(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
