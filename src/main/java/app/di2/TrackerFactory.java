/*
 * Maps SignInPresenterImpl to the SignInPresenter interface via the screen module's
 * provideSignInPresenter. It throws a NullPointerException if the module returns null.
 */
package app.di2;

import app.signin2.SignInPresenter;
import app.signin2.SignInPresenterImpl;
import app.signin2.SignInView;
import dagger.internal.Preconditions;

public final class TrackerFactory {
  public static SignInPresenter<SignInView> provideTracker(ScreenModule instance,
      SignInPresenterImpl<SignInView> param1) {
    return Preconditions.checkNotNull(instance.provideSignInPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
