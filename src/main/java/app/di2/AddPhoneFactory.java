/*
 * Supplies the add-phone MVP presenter on demand. get() pulls an AddPhonePresenter from the
 * wrapped provider and hands it to the screen module, which returns the interface-typed presenter.
 * The static provideAddPhone does the same mapping for callers that already hold the presenter,
 * and create() is a plain shortcut for the constructor.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneMvpView;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhonePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddPhoneFactory implements Provider<AddPhoneMvpPresenter<AddPhoneMvpView>> {
  private final ScreenModule component;
  private final Provider<AddPhonePresenter<AddPhoneMvpView>> provider;

  public AddPhoneFactory(ScreenModule component, Provider<AddPhonePresenter<AddPhoneMvpView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static AddPhoneFactory create(ScreenModule component,
      Provider<AddPhonePresenter<AddPhoneMvpView>> provider) {
    return new AddPhoneFactory(component, provider);
  }

  public static AddPhoneMvpPresenter<AddPhoneMvpView> provideAddPhone(ScreenModule instance,
      AddPhonePresenter<AddPhoneMvpView> param1) {
    return Preconditions.checkNotNull(instance.provideAddPhonePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddPhoneMvpPresenter<AddPhoneMvpView> get() {
    // Nothing is cached here, so every call fetches from the provider again and reruns the module
    // method.
    return provideAddPhone(component, provider.get());
  }
}
