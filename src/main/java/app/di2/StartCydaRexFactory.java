package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenter;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexView;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method needs the module and the implementation class passed
 * in.
 */
public final class StartCydaRexFactory implements Provider {
    public StartCydaRexFactory() {
    }

    public static StartCydaRexPresenter<StartCydaRexView> provideStartCydaRex(ScreenModule screenModule, StartCydaRexPresenterImpl<StartCydaRexView> presenterImpl) {
        return Preconditions.checkNotNull(screenModule.provideStartCydaRexPresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public StartCydaRexPresenter<StartCydaRexView> get() {
        return provideStartCydaRex(null, null);
    }
}
