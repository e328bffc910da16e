/*
 * Supplies ModuleSelectorMvpPresenter from modules.ModuleSelectorPresenter through
 * ScreenModule.provideModuleSelectorPresenter, with a null check. It does not touch the
 * ModuleSelectorContract binding, which takes app.presenter.ModuleSelectorPresenter instead.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import modules.ModuleSelectorMvpPresenter;
import modules.ModuleSelectorMvpView;
import modules.ModuleSelectorPresenter;

public final class ScreenModuleModuleSelectorFactory implements Provider<ModuleSelectorMvpPresenter<ModuleSelectorMvpView>> {
  private final ScreenModule module;

  /**
   * The imports tie this to the modules package's presenter, the type that
   * provideModuleSelectorPresenter accepts.
   */
  private final Provider<ModuleSelectorPresenter<ModuleSelectorMvpView>> presenterProvider;

  public ScreenModuleModuleSelectorFactory(ScreenModule module,
      Provider<ModuleSelectorPresenter<ModuleSelectorMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModuleSelectorMvpPresenter<ModuleSelectorMvpView> get() {
    // Each get() fetches anew; a null from the provider passes through the module and fails the
    // check in provideChecked.
    return provideChecked(module, presenterProvider.get());
  }

  public static ScreenModuleModuleSelectorFactory create(ScreenModule module,
      Provider<ModuleSelectorPresenter<ModuleSelectorMvpView>> presenterProvider) {
    return new ScreenModuleModuleSelectorFactory(module, presenterProvider);
  }

  public static ModuleSelectorMvpPresenter<ModuleSelectorMvpView> provideChecked(ScreenModule module,
      ModuleSelectorPresenter<ModuleSelectorMvpView> presenter) {
    return Preconditions.checkNotNull(module.provideModuleSelectorPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
