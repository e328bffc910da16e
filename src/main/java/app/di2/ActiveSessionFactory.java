package app.di2;

import a9.b_2;
import activesession.ActiveSessionMvpPresenter;
import activesession.ActiveSessionPresenter;
import activesession.ActiveSessionView;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class ActiveSessionFactory implements a_2 {
    public ActiveSessionFactory() {
    }

    public static ActiveSessionMvpPresenter<ActiveSessionView> provideActiveSession(ScreenModule screenModule, ActiveSessionPresenter<ActiveSessionView> presenter) {
        return b_2.c(screenModule.provideActiveSessionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ActiveSessionMvpPresenter<ActiveSessionView> get() {
        return provideActiveSession(null, null);
    }
}
