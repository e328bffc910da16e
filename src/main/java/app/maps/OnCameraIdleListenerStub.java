/*
 * Receives the camera idle callback: subclasses implement onCameraIdle, and dispatchTransaction
 * runs it when the code is 1.
 */
package app.maps;

import android.os.Parcel;

public abstract class OnCameraIdleListenerStub extends com.google.android.gms.internal.maps.zzb implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                this.onCameraIdle();
                reply.writeNoException();
                return true;
            // Any other code is reported as not handled by returning false, and the callback is
            // not run.
            default:
                return false;
        }
    }
}
