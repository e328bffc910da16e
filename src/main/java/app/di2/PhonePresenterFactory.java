/*
 * Supplies the PhoneMvpPresenter interface on demand. get() takes a PhonePresenterImpl from the
 * wrapped provider and hands it to the screen module's providePhonePresenter, then returns the
 * result once it is checked non-null. The static providePhonePresenter does the same for callers
 * holding the implementation.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.phone.PhonePresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhonePresenterFactory implements Provider<PhoneMvpPresenter<PhoneMvpView>> {
  private final ScreenModule component;
  private final Provider<PhonePresenterImpl<PhoneMvpView>> provider;

  public PhonePresenterFactory(ScreenModule component, Provider<PhonePresenterImpl<PhoneMvpView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static PhonePresenterFactory create(ScreenModule component,
      Provider<PhonePresenterImpl<PhoneMvpView>> provider) {
    return new PhonePresenterFactory(component, provider);
  }

  public static PhoneMvpPresenter<PhoneMvpView> providePhonePresenter(ScreenModule instance,
      PhonePresenterImpl<PhoneMvpView> param1) {
    return Preconditions.checkNotNull(instance.providePhonePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneMvpPresenter<PhoneMvpView> get() {
    // The provider and the module are both called anew each time; this class caches nothing.
    return providePhonePresenter(component, provider.get());
  }
}
