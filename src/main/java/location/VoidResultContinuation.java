package location;

import app.tasks.Continuation;
import app.tasks.Task;

/**
 * Copies a failed update request onto the location result; on success it completes with null.
 */
final class VoidResultContinuation implements Continuation {
    private final com.google.android.gms.tasks.b_2 task;
    private final Task result;

    @Override
    public final Object then(Task task) {
        com.google.android.gms.tasks.b_2 taskCompletionSource = this.task;
        Task updateTask = this.result;
        // A successful update task leaves the location result untouched so the location callback
        // can set it.
        if (!task.p()) {
            if (task.k() != null) {
                // Reports the update task's own exception.
                taskCompletionSource.b(updateTask.k());
            } else {
                taskCompletionSource.e(null);
            }
        }
        return taskCompletionSource.a();
    }

    VoidResultContinuation(com.google.android.gms.tasks.b_2 taskCompletionSource, Task task) {
        this.task = taskCompletionSource;
        this.result = task;
    }
}
