// Stand-in for datatransport-runtime's SchedulingModule.workScheduler (not served). The library returns a
// JobScheduler / AlarmManager scheduler backed by its own upload service, which this app does not have, so the
// scheduler given here refuses the request; DefaultScheduler hands that failure to the caller's callback.
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import config.TransportConfig;

import jobs.WorkScheduler;

import runtime.TransportContext;

import store.EventStore;

final class WorkSchedulers {
    private WorkSchedulers() {
    }

    static WorkScheduler create(Context context, EventStore eventStore, SchedulerConfig config, TransportConfig clock) {
        return new WorkScheduler() {
            @Override
            public void schedule(TransportContext transportContext, int attemptNumber) {
                throw new UnsupportedOperationException(
                        "No upload service to schedule work for backend " + transportContext.getBackendName());
            }
        };
    }
}
