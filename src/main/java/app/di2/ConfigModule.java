package app.di2;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;
import scheduler.SchedulerProviderImpl;

/**
 * Module of ScreenComponent: the Rx scheduler provider and a fresh CompositeDisposable for each
 * view model it injects.
 */
public class ConfigModule {

    SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProviderImpl();
    }

    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
