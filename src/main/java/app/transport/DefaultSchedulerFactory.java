/*
 * A Dagger factory that builds a DefaultScheduler from five providers. create wraps the providers,
 * and newInstance calls the constructor directly. get pulls one value from each provider at call
 * time and passes them to newInstance in constructor order. Nothing is cached here, so every get
 * call builds a new scheduler, while the providers themselves decide whether the dependencies are
 * shared.
 */
package app.transport;

import backends.BackendRegistry;

import java.util.concurrent.Executor;

import execution.TaskRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import jobs.WorkScheduler;

import store.EventStore;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
    /**
     * Providers are held instead of values, so each dependency is resolved only when get runs.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<BackendRegistry> transportBackendRegistryProvider;
    private final Provider<WorkScheduler> workSchedulerProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<TaskRunner> synchronizerProvider;

    public DefaultSchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> transportBackendRegistryProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<TaskRunner> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.transportBackendRegistryProvider = transportBackendRegistryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    public static DefaultSchedulerFactory create(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> transportBackendRegistryProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<TaskRunner> synchronizerProvider) {
        return new DefaultSchedulerFactory(
                executorProvider,
                transportBackendRegistryProvider,
                workSchedulerProvider,
                eventStoreProvider,
                synchronizerProvider);
    }

    /**
     * The argument order must match the DefaultScheduler constructor: executor, registry, work
     * scheduler, event store, task runner.
     */
    public static DefaultScheduler newInstance(
            Executor executor,
            BackendRegistry transportBackendRegistry,
            WorkScheduler workScheduler,
            EventStore eventStore,
            TaskRunner synchronizer) {
        return new DefaultScheduler(
                executor, transportBackendRegistry, workScheduler, eventStore, synchronizer);
    }

    @Override
    public DefaultScheduler get() {
        // The provider order mirrors newInstance; since all five types differ, swapping any two
        // arguments would fail to compile rather than silently misroute.
        return newInstance(
                executorProvider.get(),
                transportBackendRegistryProvider.get(),
                workSchedulerProvider.get(),
                eventStoreProvider.get(),
                synchronizerProvider.get());
    }
}
