/*
 * Gives a ForgotPasswordMvpPresenter for ForgotPasswordView by feeding a ForgotPasswordPresenter
 * from its provider into ScreenModule.provideForgotPasswordPresenter. Both get() and the static
 * provideForgotPassword end in the same null-checked module call.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordMvpPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordPresenter;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordView;
import javax.inject.Provider;

public final class ForgotPasswordFactory implements Provider {
    private final ScreenModule screenModule;
    /**
     * Holds the source of the concrete presenter; it is set once by the constructor and queried on
     * every get().
     */
    private final Provider<ForgotPasswordPresenter<ForgotPasswordView>> provider;

    public ForgotPasswordFactory(ScreenModule screenModule, Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    public static ForgotPasswordFactory create(ScreenModule screenModule, Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
        return new ForgotPasswordFactory(screenModule, presenterProvider);
    }

    public static ForgotPasswordMvpPresenter<ForgotPasswordView> provideForgotPassword(ScreenModule screenModule, ForgotPasswordPresenter<ForgotPasswordView> presenter) {
        // If the module returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(screenModule.provideForgotPasswordPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ForgotPasswordMvpPresenter<ForgotPasswordView> get() {
        return provideForgotPassword(this.screenModule, this.provider.get());
    }
}
