/*
 * Runs one scheduling attempt on the executor. It looks up the backend named by the context, lets
 * that backend decorate the event, and hands persisting and work scheduling to the task runner as
 * a SchedulingTask. The callback receives null on success and the exception on failure.
 */
package app.transport;

import backends.TransportBackend;

import callback.ScheduleCallback;

import runtime.TransportContext;
import runtime.TransportEvent;

final class SchedulingRunnable implements Runnable {
    private final DefaultScheduler scheduler;
    private final TransportContext transportContext;
    private final ScheduleCallback callback;
    private final TransportEvent event;

    private SchedulingRunnable(
            DefaultScheduler scheduler,
            TransportContext transportContext,
            ScheduleCallback callback,
            TransportEvent event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    public static Runnable create(
            DefaultScheduler scheduler,
            TransportContext transportContext,
            ScheduleCallback callback,
            TransportEvent event) {
        return new SchedulingRunnable(scheduler, transportContext, callback, event);
    }

    @Override
    public void run() {
        try {
            // Looks up the backend by name; a name with no registered backend yields null, which
            // is reported through the callback rather than thrown.
            TransportBackend transportBackend =
                    scheduler.transportBackendRegistry.get(transportContext.getBackendName());
            if (transportBackend == null) {
                String errorMsg =
                        String.format(
                                "Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultScheduler.logger.warning(errorMsg);
                callback.onScheduled(new IllegalArgumentException(errorMsg));
            } else {
                // The decorated event, not the original, is the one passed on to be persisted.
                final TransportEvent finalEvent = transportBackend.decorate(event);
                // The callback reports success only after invoke returns, so any exception from
                // the task runner reaches the catch below and is passed to the callback instead.
                scheduler.synchronizer.invoke(SchedulingTask.create(scheduler, transportContext, finalEvent));
                callback.onScheduled(null);
            }
        } catch (Exception e) {
            DefaultScheduler.logger.warning("Error scheduling event " + e.getMessage());
            callback.onScheduled(e);
        }
    }
}
