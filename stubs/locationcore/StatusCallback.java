// Stand-in for play-services-location's internal IFusedLocationProviderCallback (the binder
// callback through which the location service reports a call's status and its completion).
package locationcore;

import android.os.IInterface;

import com.google.android.gms.common.api.Result;

public interface StatusCallback extends IInterface {
    void onResult(Result result);

    void onComplete();
}
