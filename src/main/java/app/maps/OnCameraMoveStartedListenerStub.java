/*
 * Receives the camera move started callback: for code 1 it reads the reason int from the request
 * and passes it to the subclass's onCameraMoveStarted.
 */
package app.maps;

import android.os.Parcel;

public abstract class OnCameraMoveStartedListenerStub extends com.google.android.gms.internal.maps.zzb implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                int reason = data.readInt();
                this.onCameraMoveStarted(reason);
                // If onCameraMoveStarted throws, this marker is never written.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
