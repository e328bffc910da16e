package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import config.TransportConfig;

import factory.Factory;
import factory.Preconditions;

import inject.Provider;

/**
 * Supplies e_2 built from the transport config by TokenCipher.create.
 */
public final class SchedulerFactory implements Factory<e_2> {
    private final Provider<TransportConfig> configProvider;

    public SchedulerFactory(Provider<TransportConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static e_2 provideScheduler(TransportConfig config) {
        // A null result fails here with this message instead of reaching a consumer.
        return Preconditions.checkNotNull(
                TokenCipher.create(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulerFactory create(Provider<TransportConfig> configProvider) {
        return new SchedulerFactory(configProvider);
    }

    @Override
    public e_2 get() {
        return provideScheduler(this.configProvider.get());
    }
}
