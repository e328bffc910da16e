package app.di2;

import dagger.internal.Preconditions;
import app.brarevo.CydeTecPresenter;
import app.brarevo.CydeTecPresenter2;
import app.brarevo.CydeTecView;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class CydeTecFactory implements Provider {
    public CydeTecFactory() {
    }

    public static CydeTecPresenter<CydeTecView> provideCydeTec(ScreenModule screenModule, CydeTecPresenter2<CydeTecView> presenter2) {
        return Preconditions.checkNotNull(screenModule.provideCydeTecPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public CydeTecPresenter<CydeTecView> get() {
        return provideCydeTec(null, null);
    }
}
