package app.di2;

import dagger.internal.Preconditions;
import screen.ScreenMvpPresenter;
import screen.ScreenMvpView;
import screen.ScreenPresenter;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class ScreenFactory implements Provider {
    public ScreenFactory() {
    }

    public static ScreenMvpPresenter<ScreenMvpView> provideScreen(ScreenModule screenModule, ScreenPresenter<ScreenMvpView> presenter) {
        return Preconditions.checkNotNull(screenModule.provideScreenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ScreenMvpPresenter<ScreenMvpView> get() {
        return provideScreen(null, null);
    }
}
