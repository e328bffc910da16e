/*
 * Produces a DefaultPhoneMvpPresenter for DefaultPhoneMvpView by taking a DefaultPhonePresenter
 * from the stored provider and routing it through ScreenModule.provideDefaultPhonePresenter. The
 * instance method get() and the static provideDefaultPhone follow the same steps, and create is
 * only a static shorthand for the constructor.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class DefaultPhoneFactory implements Provider<DefaultPhoneMvpPresenter<DefaultPhoneMvpView>> {
    private final ScreenModule screenModule;

    /**
     * Source of the concrete presenter; it is consulted only when get() runs, not when the factory
     * is built.
     */
    private final Provider<DefaultPhonePresenter<DefaultPhoneMvpView>> presenterProvider;

    public DefaultPhoneFactory(ScreenModule screenModule, Provider<DefaultPhonePresenter<DefaultPhoneMvpView>> presenterProvider) {
        this.screenModule = screenModule;
        this.presenterProvider = presenterProvider;
    }

    public static DefaultPhoneFactory create(ScreenModule screenModule, Provider<DefaultPhonePresenter<DefaultPhoneMvpView>> presenterProvider) {
        return new DefaultPhoneFactory(screenModule, presenterProvider);
    }

    public static DefaultPhoneMvpPresenter<DefaultPhoneMvpView> provideDefaultPhone(ScreenModule screenModule, DefaultPhonePresenter<DefaultPhoneMvpView> presenter) {
        // A null from the module becomes a NullPointerException with this message, so no caller
        // receives null.
        return Preconditions.checkNotNull(screenModule.provideDefaultPhonePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public DefaultPhoneMvpPresenter<DefaultPhoneMvpView> get() {
        return provideDefaultPhone(screenModule, presenterProvider.get());
    }
}
