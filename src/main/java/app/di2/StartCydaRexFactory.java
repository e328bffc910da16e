package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenter;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexView;
import x9.a_2;

/**
 * Factory with no fields; the provide method needs the module and the implementation class passed
 * in.
 */
public final class StartCydaRexFactory implements a_2 {
    public StartCydaRexFactory() {
    }

    public static StartCydaRexPresenter<StartCydaRexView> provideStartCydaRex(ScreenModule screenModule, StartCydaRexPresenterImpl<StartCydaRexView> presenterImpl) {
        return b_2.c(screenModule.provideStartCydaRexPresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public StartCydaRexPresenter<StartCydaRexView> get() {
        return provideStartCydaRex(null, null);
    }
}
