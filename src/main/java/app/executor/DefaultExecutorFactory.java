/*
 * Builds executors that each run tasks on one thread at a time, to satisfy the ExecutorFactory
 * contract. Both results are wrapped as unconfigurable, so callers cannot cast back and resize the
 * pool. Tasks wait in an unbounded queue and run in submission order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {
    @Override
    public final ExecutorService newExecutorService(ThreadFactory threadFactory,
                                                          int maximumTaskCount) {
        // Single worker thread that is allowed to time out after 60 seconds of idleness
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(IntConstants.ONE, IntConstants.ONE, 60L,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        // Lets the single core thread exit when idle, so an unused executor holds no thread; the
        // next submitted task starts a fresh one.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ScheduledExecutorService newScheduledExecutorService(final int maxConcurrency,
                                                                            ThreadFactory threadFactory,
                                                                            int maximumTaskCount) {
        // One core thread, so scheduled tasks never overlap and a long task delays the ones due
        // after it.
        ScheduledExecutorService scheduledExecutorService =
                Executors.newScheduledThreadPool(IntConstants.ONE, threadFactory);
        return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
    }
}
