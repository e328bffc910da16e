/*
 * Completes a Location task from the first location update it receives and then unregisters itself
 * from the LocationClient, so getCurrentLocation gets one fix instead of a stream.
 */
package location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class CurrentLocationCallback extends LocationCallback {
    private final LocationClient locationClient;
    private final com.google.android.gms.tasks.TaskCompletionSource<Location> task;


    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // trySetResult leaves an already completed task unchanged, so an update that arrives
        // before removal takes effect is dropped.
        this.task.trySetResult(locationResult.getLastLocation());
        this.locationClient.removeLocationUpdates(this);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    CurrentLocationCallback(LocationClient locationClient, com.google.android.gms.tasks.TaskCompletionSource<Location> taskCompletionSource) {
        this.locationClient = locationClient;
        this.task = taskCompletionSource;

    }
}
