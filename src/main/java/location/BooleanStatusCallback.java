/*
 * Turns a status result from the location service into the outcome of a Boolean task: success
 * becomes true, any other status becomes a failed task, and a missing status fails with a fixed
 * status. LocationClient.createCallback builds it for LocationRequestOperation, which waits on the
 * task.
 */
package location;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import locationcore.StatusCallbackStub;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

final class BooleanStatusCallback extends StatusCallbackStub {

    private final com.google.android.gms.tasks.TaskCompletionSource<Boolean> task;

    BooleanStatusCallback(LocationClient locationClient, com.google.android.gms.tasks.TaskCompletionSource<Boolean> taskCompletionSource) {
        this.task = taskCompletionSource;
    }

    @Override
    public final void onResult(Result locationSettingsResultInternal) {
        Status status = locationSettingsResultInternal.getStatus();
        if (status == null) {
            this.task.trySetException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            this.task.setResult(Boolean.TRUE);
        } else {
            this.task.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }

    @Override
    public final void onComplete() {
    }
}
