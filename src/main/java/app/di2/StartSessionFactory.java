package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter2;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionView;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class StartSessionFactory implements a_2 {
    public StartSessionFactory() {
    }

    public static StartSessionPresenter<StartSessionView> provideStartSession(ScreenModule screenModule, StartSessionPresenter2<StartSessionView> presenter2) {
        return b_2.c(screenModule.provideStartSessionPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public StartSessionPresenter<StartSessionView> get() {
        return provideStartSession(null, null);
    }
}
