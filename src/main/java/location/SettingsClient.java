/*
 * Checks device location settings against a request. checkLocationSettings runs a
 * SettingsRequestOperation through doRead; the operation hands the request and a
 * SettingsResultCallback to the connected client, and the callback converts the returned result
 * into the task's outcome. That outcome is a response on success, a ResolvableApiException when
 * the status carries a resolution, and a plain ApiException otherwise.
 */
package location;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;

public class SettingsClient extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {
    public SettingsClient(Activity activity) {
        // Uses GoogleApi's default settings, rather than the explicit ApiExceptionMapper that
        // LocationClient passes.
        super(activity, LocationServices.API, null, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return doRead(com.google.android.gms.common.api.internal.TaskApiCall.<com.google.android.gms.internal.location.i_2, LocationSettingsResponse>builder().run(new SettingsRequestOperation(request)).build());
    }

    static final class SettingsResultCallback implements com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder {
        private final com.google.android.gms.tasks.TaskCompletionSource<LocationSettingsResponse> task;

        public SettingsResultCallback(com.google.android.gms.tasks.TaskCompletionSource<LocationSettingsResponse> taskCompletionSource) {
            this.task = taskCompletionSource;
        }

        @Override
        public final void setResult(Object result) {
            LocationSettingsResult locationSettingsResult = (LocationSettingsResult)result;
            Status status = locationSettingsResult.getStatus();
            // A failed status with a resolution becomes a ResolvableApiException, whose resolution
            // the caller can start. setResult and setException throw if the task is already
            // completed.
            if (status.isSuccess()) {
                this.task.setResult(new LocationSettingsResponse(locationSettingsResult));
            } else if (status.hasResolution()) {
                this.task.setException(new ResolvableApiException(status));
            } else {
                this.task.setException(new ApiException(status));
            }
        }

        /**
         * A call that fails before any settings result arrives gives a plain ApiException.
         */
        @Override
        public final void setFailedResult(Status status) {
            this.task.setException(new ApiException(status));
        }
    }
}
