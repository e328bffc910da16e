package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhonePresenter;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneView;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class DefaultPhoneFactory implements a_2 {
    public DefaultPhoneFactory() {
    }

    public static DefaultPhoneMvpPresenter<DefaultPhoneView> provideDefaultPhone(ScreenModule screenModule, DefaultPhonePresenter<DefaultPhoneView> presenter) {
        return b_2.c(screenModule.provideDefaultPhonePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public DefaultPhoneMvpPresenter<DefaultPhoneView> get() {
        return provideDefaultPhone(null, null);
    }
}
