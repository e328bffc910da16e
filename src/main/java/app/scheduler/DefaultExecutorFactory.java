package app.scheduler;

import app.threading.SchedulerSetup;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Default implementation of {@link SchedulerProvider.ExecutorFactory ExecutorFactory}, which
 * creates an unconfigurable scheduled executor backed by a single thread.
 */
final class DefaultExecutorFactory implements SchedulerProvider.ExecutorFactory {
    @Override
    public final ScheduledExecutorService createExecutor() {
        // SchedulerSetup.initialize runs on every createExecutor call, before the executor is
        // built.
        SchedulerSetup.initialize();
        // The unconfigurable wrapper stops callers from casting back and changing the pool size.
        return Executors.unconfigurableScheduledExecutorService(
                Executors.newScheduledThreadPool(1));
    }
}
