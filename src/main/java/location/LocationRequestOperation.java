package location;

import locationcore.StatusCallback;

/**
 * Re-registers its listener only while the registration is active.
 */
final class LocationRequestOperation extends LocationClient.Registration {
    private final LocationClient locationClient;
    private final com.google.android.gms.common.api.internal.j_2<LocationCallback> listenerHolder;

    LocationRequestOperation(LocationClient locationClient, com.google.android.gms.common.api.internal.j_2<LocationCallback> listenerHolder) {
        super();
        this.locationClient = locationClient;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void a(com.google.android.gms.internal.location.i_2 client, com.google.android.gms.tasks.b_2<Boolean> taskSource) {
        // An inactive registration does nothing, leaving the task pending.
        if (isActive()) {
            StatusCallback callback = locationClient.createCallback(taskSource);
           try {
                client.o0(listenerHolder.b(), callback);
            } catch (RuntimeException e) {
                taskSource.d(e);
            }
        }
    }
}
