/*
 * Unregister call for a location update registration. When the API runs it while it is still
 * active, it sends the listener key to the client with a BooleanStatusCallback, whose result
 * settles the Boolean task.
 */
package location;

import locationcore.StatusCallback;

import com.google.android.gms.location.LocationCallback;

final class LocationRequestOperation extends LocationClient.Registration {
    private final LocationClient locationClient;
    private final com.google.android.gms.common.api.internal.ListenerHolder<LocationCallback> listenerHolder;

    LocationRequestOperation(LocationClient locationClient, com.google.android.gms.common.api.internal.ListenerHolder<LocationCallback> listenerHolder) {
        super();
        this.locationClient = locationClient;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void accept(com.google.android.gms.internal.location.i_2 client, com.google.android.gms.tasks.TaskCompletionSource<Boolean> taskSource) {
        // Once RemoveUpdatesTask has deactivated it, the call does nothing.
        if (isActive()) {
            StatusCallback callback = locationClient.createCallback(taskSource);
           try {
                client.o0(listenerHolder.getListenerKey(), callback);
            } catch (RuntimeException e) {
                taskSource.trySetException(e);
            }
        }
    }
}
