/*
 * Accepts transport events and hands each one, with its context and callback, to an executor as a
 * SchedulingRunnable, so schedule returns without doing the work itself. The registry, work
 * scheduler, event store and task runner are package-private so that the runnable and
 * SchedulingTask can reach them.
 */
package app.transport;

import backends.BackendRegistry;

import callback.ScheduleCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import jobs.WorkScheduler;

import runtime.TransportContext;
import runtime.TransportEvent;
import runtime.TransportRuntime;

import store.EventStore;

import execution.TaskRunner;

public class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after TransportRuntime, not this class; SchedulingRunnable also logs
     * through it.
     */
    static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    final BackendRegistry transportBackendRegistry;
    final WorkScheduler workScheduler;
    final EventStore eventStore;
    final TaskRunner synchronizer;

    public DefaultScheduler(
           Executor executor,
           BackendRegistry transportBackendRegistry,
           WorkScheduler workScheduler,
           EventStore eventStore,
           TaskRunner synchronizer) {
        this.executor = executor;
        this.transportBackendRegistry = transportBackendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public void schedule(TransportContext transportContext, TransportEvent event, ScheduleCallback callback) {
        // The callback fires from inside the runnable, on whatever thread the executor runs it.
        executor.execute(
                SchedulingRunnable.create(
                        this,
                        transportContext,
                        callback,
                        event));
    }
}
