/*
 * Provides a StartCydaRexPresenter for StartCydaRexView. get() asks presenterImplProvider for a
 * StartCydaRexPresenterImpl and hands it, with the stored module, to the static
 * provideStartCydaRex, which returns what ScreenModule.provideStartCydaRexPresenter gives back.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenter;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method needs the module and the implementation class passed
 * in.
 */
public final class StartCydaRexFactory implements Provider<StartCydaRexPresenter<StartCydaRexView>> {
    private final ScreenModule screenModule;

    /**
     * Consulted on every get() call; the factory caches nothing itself.
     */
    private final Provider<StartCydaRexPresenterImpl<StartCydaRexView>> presenterImplProvider;

    public StartCydaRexFactory(ScreenModule screenModule, Provider<StartCydaRexPresenterImpl<StartCydaRexView>> presenterImplProvider) {
        this.screenModule = screenModule;
        this.presenterImplProvider = presenterImplProvider;
    }

    public static StartCydaRexFactory create(ScreenModule screenModule, Provider<StartCydaRexPresenterImpl<StartCydaRexView>> presenterImplProvider) {
        return new StartCydaRexFactory(screenModule, presenterImplProvider);
    }

    public static StartCydaRexPresenter<StartCydaRexView> provideStartCydaRex(ScreenModule screenModule, StartCydaRexPresenterImpl<StartCydaRexView> presenterImpl) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(screenModule.provideStartCydaRexPresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public StartCydaRexPresenter<StartCydaRexView> get() {
        // The implementation is fetched before the module is called, so a provider failure stops
        // the call before the module runs.
        return provideStartCydaRex(screenModule, presenterImplProvider.get());
    }
}
