package location;

import android.location.Location;

import app.tasks.Continuation;
import app.tasks.Task;

/**
 * Copies the outcome of the inner location task onto the cancellable source.
 */
final class LocationResultContinuation implements Continuation {
    private final com.google.android.gms.tasks.b_2<Location> task;

    @Override
    public final Object then(Task task) {
        com.google.android.gms.tasks.b_2<Location> taskCompletionSource = this.task;
        // Success passes the location on; failure passes the exception; a task that is neither
        // changes nothing.
        if (task.p()) {
            taskCompletionSource.e((Location) task.l());
        } else if (task.k() != null) {
            taskCompletionSource.b(task.k());
        }
        return taskCompletionSource.a();
    }
    LocationResultContinuation(com.google.android.gms.tasks.b_2<Location> taskCompletionSource) {
        this.task = taskCompletionSource;
    }
}
