// Stand-in for play-services-location's LocationServices, whose fused location provider gets its fixes from Google
// Play services; Play services is not on these machines, so no fix would ever come. The client handed out here
// hands each LocationCallback the fixes that Android's LocationManager has, on the caller's looper: the newest
// known fix first, then each new fix of every enabled provider, as often as the request asks. The settings client
// stays play-services-location's own.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.location.zzce;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    /** A client with the two members the app calls: requestLocationUpdates(request, callback, looper) and removeLocationUpdates(callback). */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (client, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates":
                            request(manager, listeners, (LocationRequest) args[0], (LocationCallback) args[1], (Looper) args[2]);
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) {
                                manager.removeUpdates(listener);
                            }
                            return Tasks.forResult(null);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new zzce(activity);
    }

    /** A new request for a callback replaces its earlier one. */
    private static void request(LocationManager manager, Map<LocationCallback, LocationListener> listeners,
                                LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        LocationListener earlier = listeners.put(callback, listener);
        if (earlier != null) {
            manager.removeUpdates(earlier);
        }
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, looper);
            }
        }
        // the passive provider keeps the newest fix of any provider
        Location known = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (known != null) {
            new Handler(looper).post(() -> {
                if (listeners.get(callback) == listener) {
                    listener.onLocationChanged(known);
                }
            });
        }
    }
}
