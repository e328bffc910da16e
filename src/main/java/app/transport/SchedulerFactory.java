/*
 * Dagger factory for SchedulerConfig: on every call, get reads a TransportConfig from its provider
 * and passes it to provideScheduler.
 */
package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import config.TransportConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SchedulerConfig built from the transport config by TokenCipher.create.
 */
public final class SchedulerFactory implements Factory<SchedulerConfig> {
    private final Provider<TransportConfig> configProvider;

    public SchedulerFactory(Provider<TransportConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static SchedulerConfig provideScheduler(TransportConfig config) {
        return Preconditions.checkNotNull(
                TokenCipher.create(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulerFactory create(Provider<TransportConfig> configProvider) {
        return new SchedulerFactory(configProvider);
    }

    @Override
    public SchedulerConfig get() {
        return provideScheduler(this.configProvider.get());
    }
}
