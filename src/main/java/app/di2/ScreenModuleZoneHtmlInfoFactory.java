/*
 * Supplies ZoneHtmlInfoPresenter by taking a ZoneHtmlInfoDialogPresenter from the held Provider,
 * passing it through ScreenModule.provideZoneHtmlInfoPresenter, which returns it unchanged, and
 * null-checking the result.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoPresenter;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoView;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialogPresenter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleZoneHtmlInfoFactory implements Provider<ZoneHtmlInfoPresenter<ZoneHtmlInfoView>> {
  private final ScreenModule module;

  private final Provider<ZoneHtmlInfoDialogPresenter<ZoneHtmlInfoView>> presenterProvider;

  public ScreenModuleZoneHtmlInfoFactory(ScreenModule module,
      Provider<ZoneHtmlInfoDialogPresenter<ZoneHtmlInfoView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ZoneHtmlInfoPresenter<ZoneHtmlInfoView> get() {
    // The provider is consulted on each call, and its result is not stored.
    return create(module, presenterProvider.get());
  }

  /**
   * Named create but does the binding; a null argument comes back from the module and makes
   * checkNotNull throw NullPointerException.
   */
  public static ZoneHtmlInfoPresenter<ZoneHtmlInfoView> create(ScreenModule module,
      ZoneHtmlInfoDialogPresenter<ZoneHtmlInfoView> presenter) {
    return Preconditions.checkNotNull(module.provideZoneHtmlInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
