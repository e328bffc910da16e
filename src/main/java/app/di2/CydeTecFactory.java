package app.di2;

import a9.b_2;
import app.brarevo.CydeTecPresenter;
import app.brarevo.CydeTecPresenter2;
import app.brarevo.CydeTecView;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class CydeTecFactory implements a_2 {
    public CydeTecFactory() {
    }

    public static CydeTecPresenter<CydeTecView> provideCydeTec(ScreenModule screenModule, CydeTecPresenter2<CydeTecView> presenter2) {
        return b_2.c(screenModule.provideCydeTecPresenter(presenter2), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public CydeTecPresenter<CydeTecView> get() {
        return provideCydeTec(null, null);
    }
}
