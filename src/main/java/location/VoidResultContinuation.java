/*
 * Continuation that getCurrentLocation attaches to the update-request task, so that a failed
 * request also fails the location task.
 */
package location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class VoidResultContinuation implements Continuation {
    private final com.google.android.gms.tasks.TaskCompletionSource task;
    private final Task result;

    @Override
    public final Object then(Task task) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.task;
        Task updateTask = this.result;
        // A successful request leaves the location task to CurrentLocationCallback. A failure
        // copies the exception, and a cancel with no exception completes the location task with
        // null.
        if (!task.isSuccessful()) {
            if (task.getException() != null) {
                taskCompletionSource.trySetException(updateTask.getException());
            } else {
                taskCompletionSource.trySetResult(null);
            }
        }
        return taskCompletionSource.getTask();
    }

    VoidResultContinuation(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource, Task task) {
        this.task = taskCompletionSource;
        this.result = task;
    }
}
