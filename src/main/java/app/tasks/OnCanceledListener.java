package app.tasks;

/**
 * Interface which gets invoked when a task is canceled.
 */
public interface OnCanceledListener {
    /**
     * Will be called when a task is canceled.
     */
    void onCanceled();
}
