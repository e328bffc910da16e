/*
 * Builds the client object for LocationServices.API. It passes the framework's context, looper,
 * connection callbacks and settings through unchanged, together with the fixed tag
 * "locationServices".
 */
package location;

import android.content.Context;
import android.os.Looper;

final class LocationClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object apiOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Any options type other than NoOptions fails this cast with a ClassCastException.
        com.google.android.gms.common.api.Api.ApiOptions.NoOptions options = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) apiOptions;
        return new com.google.android.gms.internal.location.i_2(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
    }
}
