/*
 * Binds app.galtanix.CydaRexPresenter to CydaRexMvpPresenter: get() asks the held Provider for a
 * presenter, passes it to ScreenModule.provideCydaRexPresenter and null-checks the same instance
 * on return.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.galtanix.CydaRexMvpPresenter;
import app.galtanix.CydaRexPresenter;
import app.galtanix.CydaRexView;
import javax.inject.Provider;

public final class ScreenModuleCydaRexFactory implements Provider<CydaRexMvpPresenter<CydaRexView>> {
  private final ScreenModule module;

  private final Provider<CydaRexPresenter<CydaRexView>> presenterProvider;

  public ScreenModuleCydaRexFactory(ScreenModule module,
      Provider<CydaRexPresenter<CydaRexView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CydaRexMvpPresenter<CydaRexView> get() {
    return provideCydaRexPresenter(module, presenterProvider.get());
  }

  /**
   * Static, and named after the module method it wraps; there is no static create, so the factory
   * is built through its constructor.
   */
  public static CydaRexMvpPresenter<CydaRexView> provideCydaRexPresenter(ScreenModule module,
      CydaRexPresenter<CydaRexView> presenter) {
    return Preconditions.checkNotNull(module.provideCydaRexPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
