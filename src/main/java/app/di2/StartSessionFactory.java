/*
 * Yields a StartSessionPresenter for StartSessionView by taking a StartSessionPresenter2 from
 * presenter2Provider and passing it to ScreenModule.provideStartSessionPresenter through the
 * static provideStartSession. create and the constructor are interchangeable ways to build the
 * factory.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionPresenter2;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class StartSessionFactory implements Provider<StartSessionPresenter<StartSessionView>> {
    private final ScreenModule screenModule;

    /**
     * Read lazily in get(); a null provider here is only noticed when get() is first called.
     */
    private final Provider<StartSessionPresenter2<StartSessionView>> presenter2Provider;

    public StartSessionFactory(ScreenModule screenModule, Provider<StartSessionPresenter2<StartSessionView>> presenter2Provider) {
        this.screenModule = screenModule;
        this.presenter2Provider = presenter2Provider;
    }

    public static StartSessionFactory create(ScreenModule screenModule, Provider<StartSessionPresenter2<StartSessionView>> presenter2Provider) {
        return new StartSessionFactory(screenModule, presenter2Provider);
    }

    public static StartSessionPresenter<StartSessionView> provideStartSession(ScreenModule screenModule, StartSessionPresenter2<StartSessionView> presenter2) {
        // A null from the module raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(screenModule.provideStartSessionPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public StartSessionPresenter<StartSessionView> get() {
        return provideStartSession(screenModule, presenter2Provider.get());
    }
}
