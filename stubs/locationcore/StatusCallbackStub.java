// Stand-in for play-services-location's internal IFusedLocationProviderCallback.Stub: the local
// side of the callback. Completion does nothing unless a subclass overrides it.
package locationcore;

import android.os.Binder;
import android.os.IBinder;

public abstract class StatusCallbackStub extends Binder implements StatusCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onComplete() {
    }
}
