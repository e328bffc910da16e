package location;

/**
 * Completes its task with a null value when run.
 */
final class VoidCompletionCallback implements LocationClient.CompletionAction {
    private final com.google.android.gms.tasks.b_2 task;

    @Override
    public final void run() {
        this.task.e(null);
    }

    VoidCompletionCallback(com.google.android.gms.tasks.b_2 taskCompletionSource) {
        this.task = taskCompletionSource;
    }
}
