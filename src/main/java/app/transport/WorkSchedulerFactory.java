/*
 * Dagger factory for WorkScheduler. On each call, get pulls a context, event store,
 * SchedulerConfig and TransportConfig from its four providers and passes them to
 * provideWorkScheduler, which builds the scheduler through WorkSchedulers.create. create only
 * wraps the providers and nothing is cached, so each get may produce a new WorkScheduler.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import config.TransportConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jobs.WorkScheduler;

import store.EventStore;

/**
 * Builds the WorkScheduler that SchedulingTask uses to request work, from the context, event
 * store, SchedulerConfig and config.
 */
public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    /**
     * Each provider is asked for its value only when get runs, not at construction.
     */
    private final Provider<Context> contextProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<SchedulerConfig> schedulerProvider;
    private final Provider<TransportConfig> configProvider;

    public WorkSchedulerFactory(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> schedulerProvider,
            Provider<TransportConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
    }

    public static WorkSchedulerFactory create(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> schedulerProvider,
            Provider<TransportConfig> configProvider) {
        return new WorkSchedulerFactory(
                contextProvider, eventStoreProvider, schedulerProvider, configProvider);
    }

    /**
     * Throws a NullPointerException with this message if WorkSchedulers.create returns null, so
     * this factory never hands out a null WorkScheduler.
     */
    public static WorkScheduler provideWorkScheduler(
            Context context,
            EventStore eventStore,
            SchedulerConfig scheduler,
            TransportConfig config) {
        return Preconditions.checkNotNull(
                WorkSchedulers.create(context, eventStore, scheduler, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // The argument order follows provideWorkScheduler: context, event store, scheduler config,
        // transport config.
        return provideWorkScheduler(
                this.contextProvider.get(),
                this.eventStoreProvider.get(),
                this.schedulerProvider.get(),
                this.configProvider.get());
    }
}
