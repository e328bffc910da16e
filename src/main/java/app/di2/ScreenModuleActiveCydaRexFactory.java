/*
 * Supplies ActiveCydaRexAdapter by calling ScreenModule.provideActiveCydaRex on each get(); it
 * needs no other Provider, and each call returns a separate adapter.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexAdapter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenModuleActiveCydaRexFactory implements Provider<ActiveCydaRexAdapter> {
  private final ScreenModule module;

  /**
   * The class has no static create method, so it is built only through this constructor.
   */
  public ScreenModuleActiveCydaRexFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public ActiveCydaRexAdapter get() {
    return provideActiveCydaRex(module);
  }

  public static ActiveCydaRexAdapter provideActiveCydaRex(ScreenModule module) {
    return Preconditions.checkNotNull(module.provideActiveCydaRex(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
