/*
 * Supplies the ProfileMvpPresenter interface on demand. get() takes a ProfilePresenter from the
 * wrapped provider and passes it to the screen module's provideProfilePresenter, then returns the
 * result once it is checked non-null. The static method serves callers that already hold the
 * presenter.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.profile.ProfileMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileMvpView;
import com.torderel.accountManagement.ui.authenticated.profile.ProfilePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Provider<ProfileMvpPresenter<ProfileMvpView>> {
  private final ScreenModule component;
  /**
   * Source of the concrete ProfilePresenter; it is read only when get() runs.
   */
  private final Provider<ProfilePresenter<ProfileMvpView>> provider;

  public ProfilePresenterFactory(ScreenModule component, Provider<ProfilePresenter<ProfileMvpView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProfilePresenterFactory create(ScreenModule component,
      Provider<ProfilePresenter<ProfileMvpView>> provider) {
    return new ProfilePresenterFactory(component, provider);
  }

  public static ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(ScreenModule instance,
      ProfilePresenter<ProfileMvpView> param1) {
    return Preconditions.checkNotNull(instance.provideProfilePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    // Each call fetches again and maps again; nothing is kept between calls.
    return provideProfilePresenter(component, provider.get());
  }
}
