/*
 * Entry point for the location API. It defines the Api object (a name, a LocationClientBuilder and
 * a client key) that LocationClient and SettingsClient pass to GoogleApi. Its factory methods
 * return a new client on every call.
 */
package location;

import android.app.Activity;
import android.content.Context;

import locationcore.FusedLocationApiImpl;
import locationcore.GeofencingApiImpl;
import locationcore.SettingsApiImpl;

public class LocationServices {
    /**
     * The key under which GoogleApi finds the client that CLIENT_BUILDER makes.
     */
    private static final com.google.android.gms.common.api.Api.ClientKey<com.google.android.gms.internal.location.i_2> CLIENT_KEY = new com.google.android.gms.common.api.Api.ClientKey<>();
    private static final com.google.android.gms.common.api.Api.AbstractClientBuilder<com.google.android.gms.internal.location.i_2, com.google.android.gms.common.api.Api.ApiOptions.NoOptions> CLIENT_BUILDER = new LocationClientBuilder();

    public static final com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> API = new com.google.android.gms.common.api.Api<>("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);

    // Created once when the class loads; the instances are not kept.
    static {
        new FusedLocationApiImpl();
        new GeofencingApiImpl();
        new SettingsApiImpl();
    }

    public LocationServices() {
    }

    public static LocationClient getFusedLocationClient(Activity activity) {
        return new LocationClient(activity);
    }

    public static LocationClient getFusedLocationClient(Context context) {
        return new LocationClient(context);
    }

    /**
     * Only an Activity overload exists, matching SettingsClient's single constructor.
     */
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
