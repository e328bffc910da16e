/*
 * Supplies MainPresenter<MainView> by fetching a MainPresenterImpl from the held Provider and
 * running it through ScreenModule.provideMainPresenter and a null check; create is a static
 * shortcut for the constructor.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.MainPresenter;
import com.torderel.accountManagement.ui.authenticated.main.MainPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.MainView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleMainPresenterFactory implements Provider<MainPresenter<MainView>> {
  private final ScreenModule module;

  private final Provider<MainPresenterImpl<MainView>> presenterProvider;

  public ScreenModuleMainPresenterFactory(ScreenModule module,
      Provider<MainPresenterImpl<MainView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainPresenter<MainView> get() {
    // Nothing is cached: each call asks presenterProvider again, and a null it returns reaches
    // checkNotNull, which throws NullPointerException.
    return provideChecked(module, presenterProvider.get());
  }

  public static ScreenModuleMainPresenterFactory create(ScreenModule module,
      Provider<MainPresenterImpl<MainView>> presenterProvider) {
    return new ScreenModuleMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Code that already holds a presenter can call this on its own and skip the Provider.
   */
  public static MainPresenter<MainView> provideChecked(ScreenModule module,
      MainPresenterImpl<MainView> presenter) {
    return Preconditions.checkNotNull(module.provideMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
