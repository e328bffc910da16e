// Stand-in for datatransport-runtime's scheduling.Scheduler (not served), the type DefaultScheduler implements.
package app.transport;

import callback.ScheduleCallback;

import runtime.TransportContext;
import runtime.TransportEvent;

public interface Scheduler {
    void schedule(TransportContext transportContext, TransportEvent event, ScheduleCallback callback);
}
