// Stand-in for datatransport-runtime's SchedulerConfig (not served): the scheduling config built from a clock.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import config.TransportConfig;

public final class SchedulerConfig {
    private final TransportConfig clock;

    private SchedulerConfig(TransportConfig clock) {
        this.clock = clock;
    }

    public static SchedulerConfig getDefault(TransportConfig clock) {
        return new SchedulerConfig(clock);
    }

    public TransportConfig getClock() {
        return clock;
    }
}
