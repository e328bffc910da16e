/*
 * Produces a ScreenMvpPresenter for ScreenMvpView by taking a ScreenPresenter from
 * presenterProvider and handing it to ScreenModule.provideScreenPresenter via the static
 * provideScreen.
 */
package app.di2;

import dagger.internal.Preconditions;
import screen.ScreenMvpPresenter;
import screen.ScreenMvpView;
import screen.ScreenPresenter;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class ScreenFactory implements Provider<ScreenMvpPresenter<ScreenMvpView>> {
    private final ScreenModule screenModule;

    private final Provider<ScreenPresenter<ScreenMvpView>> presenterProvider;

    public ScreenFactory(ScreenModule screenModule, Provider<ScreenPresenter<ScreenMvpView>> presenterProvider) {
        this.screenModule = screenModule;
        this.presenterProvider = presenterProvider;
    }

    public static ScreenFactory create(ScreenModule screenModule, Provider<ScreenPresenter<ScreenMvpView>> presenterProvider) {
        return new ScreenFactory(screenModule, presenterProvider);
    }

    public static ScreenMvpPresenter<ScreenMvpView> provideScreen(ScreenModule screenModule, ScreenPresenter<ScreenMvpView> presenter) {
        // A null from the module is turned into a NullPointerException carrying this message, so
        // callers never receive null.
        return Preconditions.checkNotNull(screenModule.provideScreenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ScreenMvpPresenter<ScreenMvpView> get() {
        // Each call fetches a presenter from the provider first, then passes it on to the module.
        return provideScreen(screenModule, presenterProvider.get());
    }
}
