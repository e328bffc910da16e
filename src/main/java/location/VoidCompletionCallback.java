/*
 * Completes the stored task with null when run, leaving it unchanged if a result or failure was
 * already set.
 */
package location;

final class VoidCompletionCallback implements LocationClient.CompletionAction {
    private final com.google.android.gms.tasks.TaskCompletionSource task;

    @Override
    public final void run() {
        this.task.trySetResult(null);
    }

    VoidCompletionCallback(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.task = taskCompletionSource;
    }
}
