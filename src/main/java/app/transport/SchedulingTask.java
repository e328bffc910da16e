/*
 * Task run by the TaskRunner that stores an event for its context in the event store, then asks
 * the work scheduler to schedule work for that context.
 */
package app.transport;

import execution.TaskRunner;

import runtime.TransportContext;
import runtime.TransportEvent;

final class SchedulingTask implements TaskRunner.ExecutionTask {
    private final DefaultScheduler scheduler;
    private final TransportContext transportContext;
    private final TransportEvent event;

    private SchedulingTask(
            DefaultScheduler scheduler, TransportContext transportContext, TransportEvent event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    public static TaskRunner.ExecutionTask create(
            DefaultScheduler scheduler, TransportContext transportContext, TransportEvent event) {
        return new SchedulingTask(scheduler, transportContext, event);
    }

    @Override
    public Object execute() {
        // The event is persisted before work is scheduled, so the work is requested only after the
        // event is in the store.
        scheduler.eventStore.persist(transportContext, event);
        scheduler.workScheduler.schedule(transportContext, 1);
        // Returns null because the task produces no result value.
        return null;
    }
}
