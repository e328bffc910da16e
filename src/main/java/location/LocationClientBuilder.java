package location;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the connected client for LocationServices.API.
 */
final class LocationClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, Object apiOptions, com.google.android.gms.common.api.d_2.a_2 connectionCallbacks, com.google.android.gms.common.api.d_2.b_2 onConnectionFailedListener) {
        // The options are cast but never used.
        com.google.android.gms.common.api.a_2.d_2.c_2 options = (com.google.android.gms.common.api.a_2.d_2.c_2) apiOptions;
        // The name "locationServices" is passed to the client as given.
        return new com.google.android.gms.internal.location.i_2(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
    }
}
