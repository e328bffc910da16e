/*
 * Sits between a provider of the concrete ChangePasswordPresenter2 and the code that asks for the
 * ChangePasswordPresenter interface. The instance form defers all work to get(), and the static
 * form takes the implementation directly.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordPresenter;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordPresenter2;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds the ChangePassword presenter interface to ChangePasswordPresenter2, with the
 * implementation coming from a provider and the mapping done by the screen module.
 */
public final class ChangePasswordFactory implements Provider<ChangePasswordPresenter<ChangePasswordView>> {
  private final ScreenModule component;
  /**
   * Source of the implementation object; it is queried only when get() runs, never in the
   * constructor or in create().
   */
  private final Provider<ChangePasswordPresenter2<ChangePasswordView>> provider;

  public ChangePasswordFactory(ScreenModule component,
      Provider<ChangePasswordPresenter2<ChangePasswordView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ChangePasswordFactory create(ScreenModule component,
      Provider<ChangePasswordPresenter2<ChangePasswordView>> provider) {
    return new ChangePasswordFactory(component, provider);
  }

  public static ChangePasswordPresenter<ChangePasswordView> provideChangePassword(
      ScreenModule instance, ChangePasswordPresenter2<ChangePasswordView> param1) {
    // The result is returned as the module gives it; checkNotNull only turns a null into a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideChangePasswordPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangePasswordPresenter<ChangePasswordView> get() {
    // The implementation must be fetched before provideChangePasswordPresenter can receive it, and
    // a fresh fetch happens on every call.
    return provideChangePassword(component, provider.get());
  }
}
