/*
 * Supplies an ActiveSessionPresenter for ActiveSessionView by drawing an
 * ActiveSessionPresenterImpl from the held provider and handing it to
 * ScreenModule.provideActiveSessionPresenter. get() and the static provideActiveSession share that
 * path, so a caller that already holds an implementation can skip the factory instance.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.activesession.ActiveSessionPresenter;
import app.activesession.ActiveSessionPresenterImpl;
import app.activesession.ActiveSessionView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class ActiveSessionFactory implements Provider<ActiveSessionPresenter<ActiveSessionView>> {
    private final ScreenModule screenModule;

    private final Provider<ActiveSessionPresenterImpl<ActiveSessionView>> presenterProvider;

    public ActiveSessionFactory(ScreenModule screenModule, Provider<ActiveSessionPresenterImpl<ActiveSessionView>> presenterProvider) {
        this.screenModule = screenModule;
        this.presenterProvider = presenterProvider;
    }

    public static ActiveSessionFactory create(ScreenModule screenModule, Provider<ActiveSessionPresenterImpl<ActiveSessionView>> presenterProvider) {
        return new ActiveSessionFactory(screenModule, presenterProvider);
    }

    public static ActiveSessionPresenter<ActiveSessionView> provideActiveSession(ScreenModule screenModule, ActiveSessionPresenterImpl<ActiveSessionView> presenter) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null, so get() never hands out null.
        return Preconditions.checkNotNull(screenModule.provideActiveSessionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ActiveSessionPresenter<ActiveSessionView> get() {
        // The implementation is requested from the provider on every call, before the module runs;
        // whether it is a new object depends on that provider.
        return provideActiveSession(screenModule, presenterProvider.get());
    }
}
