/*
 * Copies a finished Location task into another TaskCompletionSource; getCurrentLocation uses it to
 * feed the token-bound task it returns to callers.
 */
package location;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class LocationResultContinuation implements Continuation {
    private final com.google.android.gms.tasks.TaskCompletionSource<Location> task;

    @Override
    public final Object then(Task task) {
        com.google.android.gms.tasks.TaskCompletionSource<Location> taskCompletionSource = this.task;
        // A canceled source has no exception, so nothing is copied and the target keeps its
        // current state. Try-set also ignores a target that its token has already canceled.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult((Location) task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return taskCompletionSource.getTask();
    }
    LocationResultContinuation(com.google.android.gms.tasks.TaskCompletionSource<Location> taskCompletionSource) {
        this.task = taskCompletionSource;
    }
}
