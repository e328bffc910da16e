package location;

import android.app.Activity;

import app.tasks.Task;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Checks whether device settings satisfy a location settings request.
 */
public class SettingsClient extends com.google.android.gms.common.api.c_2<com.google.android.gms.common.api.a_2.d_2.c_2> {
    public SettingsClient(Activity activity) {
        super(activity, LocationServices.API, null, com.google.android.gms.common.api.c_2.a_2.c);
    }

    /**
     * The result fails with ResolvableApiException when the user can fix the settings and with
     * ApiException otherwise.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return d(com.google.android.gms.common.api.internal.r_2.a().b(new SettingsRequestOperation(request)).a());
    }

    /**
     * Turns a settings result into the task outcome.
     */
    static final class SettingsResultCallback implements com.google.android.gms.common.api.internal.d_2 {
        private final com.google.android.gms.tasks.b_2<LocationSettingsResponse> task;

        public SettingsResultCallback(com.google.android.gms.tasks.b_2<LocationSettingsResponse> taskCompletionSource) {
            this.task = taskCompletionSource;
        }

        @Override
        public final void a(Object result) {
            LocationSettingsResult locationSettingsResult = (LocationSettingsResult)result;
            Status status = locationSettingsResult.getStatus();
            // On success the response is set; a status that can be resolved yields
            // ResolvableApiException so the caller can offer the fix; any other status yields a
            // plain ApiException.
            if (status.n()) {
                this.task.c(new LocationSettingsResponse(locationSettingsResult));
            } else if (status.k()) {
                this.task.b(new ResolvableApiException(status));
            } else {
                this.task.b(new ApiException(status));
            }
        }
    }
}
