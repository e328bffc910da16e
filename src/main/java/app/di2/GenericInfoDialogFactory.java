/*
 * Provides a GenericInfoDialogMvpPresenter for GenericInfoDialogMvpView. get() fetches a
 * GenericInfoDialogPresenter from presenterProvider and passes it with the module to the static
 * provideGenericInfoDialog, which calls ScreenModule.provideGenericInfoPresenter and returns its
 * result. create and the constructor build the same factory; neither checks its arguments, so a
 * null module or provider only fails once get() runs.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogMvpView;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialogPresenter;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class GenericInfoDialogFactory implements Provider<GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView>> {
    private final ScreenModule screenModule;

    private final Provider<GenericInfoDialogPresenter<GenericInfoDialogMvpView>> presenterProvider;

    public GenericInfoDialogFactory(ScreenModule screenModule, Provider<GenericInfoDialogPresenter<GenericInfoDialogMvpView>> presenterProvider) {
        this.screenModule = screenModule;
        this.presenterProvider = presenterProvider;
    }

    public static GenericInfoDialogFactory create(ScreenModule screenModule, Provider<GenericInfoDialogPresenter<GenericInfoDialogMvpView>> presenterProvider) {
        return new GenericInfoDialogFactory(screenModule, presenterProvider);
    }

    public static GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> provideGenericInfoDialog(ScreenModule screenModule, GenericInfoDialogPresenter<GenericInfoDialogMvpView> presenter) {
        // checkNotNull makes a null return from the module throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(screenModule.provideGenericInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public GenericInfoDialogMvpPresenter<GenericInfoDialogMvpView> get() {
        // A presenter is requested from the provider on each call; this factory keeps none of its
        // own.
        return provideGenericInfoDialog(screenModule, presenterProvider.get());
    }
}
