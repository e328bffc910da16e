package app.di2;

import dagger.internal.Preconditions;
import activesession.ActiveSessionMvpPresenter;
import activesession.ActiveSessionPresenter;
import activesession.ActiveSessionView;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class ActiveSessionFactory implements Provider {
    public ActiveSessionFactory() {
    }

    public static ActiveSessionMvpPresenter<ActiveSessionView> provideActiveSession(ScreenModule screenModule, ActiveSessionPresenter<ActiveSessionView> presenter) {
        return Preconditions.checkNotNull(screenModule.provideActiveSessionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ActiveSessionMvpPresenter<ActiveSessionView> get() {
        return provideActiveSession(null, null);
    }
}
