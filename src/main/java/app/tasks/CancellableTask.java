package app.tasks;

/**
 * Reports whether work was cancelled and accepts listeners for cancellation.
 */
public abstract class CancellableTask {
    /**
     * Implementations report whether the work was cancelled.
     */
    abstract public boolean isCancelled();

    abstract public CancellableTask addOnCanceledListener(final OnCanceledListener loc);
}
