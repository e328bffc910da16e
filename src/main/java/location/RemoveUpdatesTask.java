/*
 * Completion action that runs when the update request of a LocationClient registration completes.
 * It turns the registration off, removes the callback's updates and then runs any follow-on
 * action.
 */
package location;

import com.google.android.gms.location.LocationCallback;

final class RemoveUpdatesTask implements LocationClient.CompletionAction {
    private final LocationClient client;
    private final LocationClient.Registration registration;
    private final LocationCallback callback;
    private final LocationClient.CompletionAction completion;

    @Override
    public final void run() {
        LocationClient locationClient = this.client;
        LocationClient.Registration activeRegistration = this.registration;
        LocationCallback locationCallback = this.callback;
        LocationClient.CompletionAction completionAction = this.completion;
        // Deactivating first means that, if removeLocationUpdates runs the registration's
        // unregister call, LocationRequestOperation.accept finds it inactive and does no remote
        // work.
        activeRegistration.deactivate(false);
        locationClient.removeLocationUpdates(locationCallback);
        // This is null for plain requestLocationUpdates; getCurrentLocation passes a
        // VoidCompletionCallback.
        if (completionAction != null) {
            completionAction.run();
        }

    }

    RemoveUpdatesTask(LocationClient locationClient, LocationClient.Registration registration, LocationCallback locationCallback, LocationClient.CompletionAction completionAction) {
        this.client = locationClient;
        this.registration = registration;
        this.callback = locationCallback;
        this.completion = completionAction;
    }
}
