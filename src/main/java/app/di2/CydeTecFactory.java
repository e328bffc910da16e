/*
 * Yields a CydeTecPresenter for CydeTecView: get() pulls a CydeTecPresenter2 from its provider and
 * passes it through the static provideCydeTec, which has the module turn it into the returned
 * presenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.brarevo.CydeTecPresenter;
import app.brarevo.CydeTecPresenter2;
import app.brarevo.CydeTecView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class CydeTecFactory implements Provider<CydeTecPresenter<CydeTecView>> {
    private final ScreenModule screenModule;

    private final Provider<CydeTecPresenter2<CydeTecView>> presenter2Provider;

    public CydeTecFactory(ScreenModule screenModule, Provider<CydeTecPresenter2<CydeTecView>> presenter2Provider) {
        this.screenModule = screenModule;
        this.presenter2Provider = presenter2Provider;
    }

    public static CydeTecFactory create(ScreenModule screenModule, Provider<CydeTecPresenter2<CydeTecView>> presenter2Provider) {
        return new CydeTecFactory(screenModule, presenter2Provider);
    }

    public static CydeTecPresenter<CydeTecView> provideCydeTec(ScreenModule screenModule, CydeTecPresenter2<CydeTecView> presenter2) {
        // The module method called here is provideDealsPresenter; a null result raises a
        // NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(screenModule.provideDealsPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public CydeTecPresenter<CydeTecView> get() {
        // Each call asks presenter2Provider again, so the module receives whatever instance that
        // provider hands back at that moment.
        return provideCydeTec(screenModule, presenter2Provider.get());
    }
}
