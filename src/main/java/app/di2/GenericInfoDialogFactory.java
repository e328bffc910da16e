package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogPresenter;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class GenericInfoDialogFactory implements a_2 {
    public GenericInfoDialogFactory() {
    }

    public static GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> provideGenericInfoDialog(ScreenModule screenModule, GenericInfoDialogPresenter<GenericInfoDialogMvpView> presenter) {
        return b_2.c(screenModule.provideGenericInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> get() {
        return provideGenericInfoDialog(null, null);
    }
}
