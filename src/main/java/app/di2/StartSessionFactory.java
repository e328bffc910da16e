package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter2;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionView;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class StartSessionFactory implements Provider {
    public StartSessionFactory() {
    }

    public static StartSessionPresenter<StartSessionView> provideStartSession(ScreenModule screenModule, StartSessionPresenter2<StartSessionView> presenter2) {
        return Preconditions.checkNotNull(screenModule.provideStartSessionPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public StartSessionPresenter<StartSessionView> get() {
        return provideStartSession(null, null);
    }
}
