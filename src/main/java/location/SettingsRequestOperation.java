/*
 * Remote call behind SettingsClient.checkLocationSettings. On the connected client it passes the
 * request to n0 together with a SettingsResultCallback that completes the caller's task. The API
 * delivers the client and the task as Objects, so both are cast here.
 */
package location;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

final class SettingsRequestOperation implements com.google.android.gms.common.api.internal.RemoteCall {
    private final LocationSettingsRequest request;

    @Override
    public final void accept(Object clientObject, Object listener) {
        LocationSettingsRequest locationSettingsRequest = this.request;
        com.google.android.gms.internal.location.i_2 client = (com.google.android.gms.internal.location.i_2) clientObject;

        com.google.android.gms.tasks.TaskCompletionSource<LocationSettingsResponse> taskSource = (com.google.android.gms.tasks.TaskCompletionSource<LocationSettingsResponse>) listener;
        // The third argument is always null here.
        client.n0(locationSettingsRequest, new SettingsClient.SettingsResultCallback(taskSource), null);
    }

    SettingsRequestOperation(LocationSettingsRequest locationSettingsRequest) {
        this.request = locationSettingsRequest;
    }
}
