package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogPresenter;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class GenericInfoDialogFactory implements Provider {
    public GenericInfoDialogFactory() {
    }

    public static GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> provideGenericInfoDialog(ScreenModule screenModule, GenericInfoDialogPresenter<GenericInfoDialogMvpView> presenter) {
        return Preconditions.checkNotNull(screenModule.provideGenericInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> get() {
        return provideGenericInfoDialog(null, null);
    }
}
