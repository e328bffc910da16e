package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Creates executors from a caller-supplied thread factory.
 */
public interface ExecutorFactory {
    /**
     * Provides an ExecutorService.
     *
     * @param threadFactory
     *            a ThreadFactory that allocates threads for the executor
     * @return an ExecutorService
     */
    public ExecutorService newExecutorService(ThreadFactory threadFactory, int maximumTaskCount);

    /**
     * Provides a ScheduledExecutorService.
     *
     * @param threadFactory
     *            a ThreadFactory that allocates threads for the executor
     * @return a ScheduledExecutorService
     */
    public ScheduledExecutorService newScheduledExecutorService(final int maxConcurrency, ThreadFactory threadFactory,
                                                                int maximumTaskCount);
}
