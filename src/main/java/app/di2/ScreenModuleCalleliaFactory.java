/*
 * get() fetches an instance from the held Provider and hands it to
 * ScreenModule.provideCalleliaPresenter, which returns it unchanged, then null-checks the result.
 * create only builds the factory, and provideChecked can be called directly by code that already
 * holds a presenter.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardPresenter;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.payment.callelia.CalleliaManageCardView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the Callelia manage-card presenter, backed by CalleliaManageCardPresenterImpl.
 */
public final class ScreenModuleCalleliaFactory implements Provider<CalleliaManageCardPresenter<CalleliaManageCardView>> {
  private final ScreenModule module;

  /**
   * Asked once per get(); the factory caches nothing, so whether repeated calls share one
   * presenter depends only on this provider.
   */
  private final Provider<CalleliaManageCardPresenterImpl<CalleliaManageCardView>> presenterProvider;

  public ScreenModuleCalleliaFactory(ScreenModule module,
      Provider<CalleliaManageCardPresenterImpl<CalleliaManageCardView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CalleliaManageCardPresenter<CalleliaManageCardView> get() {
    // Trace: presenterProvider.get() returns P, provideCalleliaPresenter(P) returns P, and
    // checkNotNull passes P through, so the caller receives P itself.
    return provideChecked(module, presenterProvider.get());
  }

  public static ScreenModuleCalleliaFactory create(ScreenModule module,
      Provider<CalleliaManageCardPresenterImpl<CalleliaManageCardView>> presenterProvider) {
    return new ScreenModuleCalleliaFactory(module, presenterProvider);
  }

  /**
   * A null from provideCalleliaPresenter fails here with a NullPointerException.
   */
  public static CalleliaManageCardPresenter<CalleliaManageCardView> provideChecked(
      ScreenModule module, CalleliaManageCardPresenterImpl<CalleliaManageCardView> presenter) {
    return Preconditions.checkNotNull(module.provideCalleliaPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
