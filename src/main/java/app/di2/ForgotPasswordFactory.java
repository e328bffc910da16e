package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordMvpPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordView;
import x9.a_2;

/**
 * Holds the module and a presenter provider so that get() can build the forgot-password presenter
 * on each request.
 */
public final class ForgotPasswordFactory implements a_2 {
    private final ScreenModule screenModule;
    private final a_2<ForgotPasswordPresenter<ForgotPasswordView>> provider;

    public ForgotPasswordFactory(ScreenModule screenModule, a_2<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    /**
     * Static counterpart of the constructor; it only stores the two arguments.
     */
    public static ForgotPasswordFactory create(ScreenModule screenModule, a_2<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
        return new ForgotPasswordFactory(screenModule, presenterProvider);
    }

    public static ForgotPasswordMvpPresenter<ForgotPasswordView> provideForgotPassword(ScreenModule screenModule, ForgotPasswordPresenter<ForgotPasswordView> presenter) {
        return b_2.c(screenModule.provideForgotPasswordPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ForgotPasswordMvpPresenter<ForgotPasswordView> get() {
        // A presenter is requested from the provider on every call. This factory caches nothing,
        // so any reuse depends on the provider.
        return provideForgotPassword(this.screenModule, this.provider.get());
    }
}
