package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpView;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class DefaultPhoneFactory implements Provider {
    public DefaultPhoneFactory() {
    }

    public static DefaultPhoneMvpPresenter<DefaultPhoneMvpView> provideDefaultPhone(ScreenModule screenModule, DefaultPhonePresenter<DefaultPhoneMvpView> presenter) {
        return Preconditions.checkNotNull(screenModule.provideDefaultPhonePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public DefaultPhoneMvpPresenter<DefaultPhoneMvpView> get() {
        return provideDefaultPhone(null, null);
    }
}
