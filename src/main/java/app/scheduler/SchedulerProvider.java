package app.scheduler;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Scheduler provider.
 */
@Deprecated
public class SchedulerProvider {
    /**
     * The instance of the {@link ExecutorFactory} being used by the Scheduler.
     */
    private static ExecutorFactory instance;

    /**
     * This interface defines how to initialize a {@link ScheduledExecutorService ScheduledExecutorService}.
     */
    public interface ExecutorFactory {
        /**
         * Create the {@link ScheduledExecutorService ScheduledExecutorService}.
         */
        @Deprecated
        ScheduledExecutorService createExecutor();
    }

    /**
     * Retrieve the current {@link ExecutorFactory} instance
     * use for the SchedulerProvider.
     *
     * @see DefaultExecutorFactory
     */
    @Deprecated
    public synchronized static ExecutorFactory getInstance() {
        // Synchronized so that concurrent first calls create only one factory.
        if (instance == null) {
            instance = new DefaultExecutorFactory();
        }
        return instance;
    }
}
