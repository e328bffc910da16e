package location;

import errors.ApiExceptions;
import locationcore.StatusCallbackStub;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

/**
 * Turns a service status into a Boolean task: true for code 0, an exception otherwise.
 */
final class BooleanStatusCallback extends StatusCallbackStub {

    private final com.google.android.gms.tasks.b_2<Boolean> task;

    BooleanStatusCallback(LocationClient locationClient, com.google.android.gms.tasks.b_2<Boolean> taskCompletionSource) {
        this.task = taskCompletionSource;
    }

    @Override
    public final void onResult(zzac locationSettingsResultInternal) {
        Status status = locationSettingsResultInternal.getStatus();
        // A missing status becomes an ApiException with code 8.
        if (status == null) {
            this.task.d(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.h() == 0) {
            this.task.c(Boolean.TRUE);
        } else {
            this.task.d(ApiExceptions.fromStatus(status));
        }
    }

    /**
     * Completion carries no result here.
     */
    @Override
    public final void onComplete() {
    }
}
