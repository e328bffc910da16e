// Stand-in for datatransport-runtime's SchedulingConfigModule.config(Clock) (not served): the default config.
package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import config.TransportConfig;

final class TokenCipher {
    private TokenCipher() {
    }

    static SchedulerConfig create(TransportConfig config) {
        return SchedulerConfig.getDefault(config);
    }
}
