package app.di2;

import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoMvpView;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoPresenterImpl;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the zone HTML info presenter, resolving the implementation on each get().
 */
public final class ScreenModuleZoneHtmlInfoFactory implements Provider<ZoneHtmlInfoMvpPresenter<ZoneHtmlInfoMvpView>> {
  private final ScreenModule module;

  private final Provider<ZoneHtmlInfoPresenterImpl<ZoneHtmlInfoMvpView>> presenterProvider;

  public ScreenModuleZoneHtmlInfoFactory(ScreenModule module,
      Provider<ZoneHtmlInfoPresenterImpl<ZoneHtmlInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ZoneHtmlInfoMvpPresenter<ZoneHtmlInfoMvpView> get() {
    return create(module, presenterProvider.get());
  }

  /**
   * Builds the value, not the factory; a null from the module throws at this call.
   */
  public static ZoneHtmlInfoMvpPresenter<ZoneHtmlInfoMvpView> create(ScreenModule module,
      ZoneHtmlInfoPresenterImpl<ZoneHtmlInfoMvpView> presenter) {
    return Preconditions.checkNotNull(module.provideZoneHtmlInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
