package app.maps;

import android.os.Parcel;

/**
 * Binder receiver for polyline clicks; the binder is wrapped before the callback.
 */
public abstract class OnPolylineClickListenerStub extends d6.j_2 implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    protected final boolean m(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                this.onPolylineClick(d6.b_2.r(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
