package app.di2;

import a9.b_2;
import screen.ScreenMvpPresenter;
import screen.ScreenMvpView;
import screen.ScreenPresenter;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class ScreenFactory implements a_2 {
    public ScreenFactory() {
    }

    public static ScreenMvpPresenter<ScreenMvpView> provideScreen(ScreenModule screenModule, ScreenPresenter<ScreenMvpView> presenter) {
        return b_2.c(screenModule.provideScreenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ScreenMvpPresenter<ScreenMvpView> get() {
        return provideScreen(null, null);
    }
}
