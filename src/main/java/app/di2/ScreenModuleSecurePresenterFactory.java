/*
 * Supplies WebViewPresenter by fetching a WebViewPresenterImpl from the held Provider and passing
 * it through ScreenModule.provideMainSecurePresenter and a null check.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewPresenter;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleSecurePresenterFactory implements Provider<WebViewPresenter<WebViewView>> {
  private final ScreenModule module;

  private final Provider<WebViewPresenterImpl<WebViewView>> presenterProvider;

  public ScreenModuleSecurePresenterFactory(ScreenModule module,
      Provider<WebViewPresenterImpl<WebViewView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewPresenter<WebViewView> get() {
    // Every call fetches from the provider again, so whether callers share an instance depends on
    // that provider alone.
    return create(module, presenterProvider.get());
  }

  /**
   * This static create returns a presenter, not a factory; the factory itself comes only from its
   * constructor.
   */
  public static WebViewPresenter<WebViewView> create(ScreenModule module,
      WebViewPresenterImpl<WebViewView> presenter) {
    return Preconditions.checkNotNull(module.provideMainSecurePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
