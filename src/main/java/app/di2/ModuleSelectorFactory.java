/*
 * Supplies a ModuleSelectorContract for ModuleSelectorView by passing a ModuleSelectorPresenter,
 * taken from the held provider, to ScreenModule.provideModuleSelectorContract through the static
 * provideModuleSelector.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.presenter.ModuleSelectorContract;
import app.presenter.ModuleSelectorPresenter;
import app.presenter.ModuleSelectorView;
import javax.inject.Provider;

public final class ModuleSelectorFactory implements Provider {
    private final ScreenModule screenModule;
    /**
     * Queried lazily, once per get() call, for the concrete presenter.
     */
    private final Provider<ModuleSelectorPresenter<ModuleSelectorView>> provider;

    public ModuleSelectorFactory(ScreenModule screenModule, Provider<ModuleSelectorPresenter<ModuleSelectorView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    public static ModuleSelectorFactory create(ScreenModule screenModule, Provider<ModuleSelectorPresenter<ModuleSelectorView>> presenterProvider) {
        return new ModuleSelectorFactory(screenModule, presenterProvider);
    }

    public static ModuleSelectorContract<ModuleSelectorView> provideModuleSelector(ScreenModule screenModule, ModuleSelectorPresenter<ModuleSelectorView> presenter) {
        // A null from the module is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(screenModule.provideModuleSelectorContract(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ModuleSelectorContract<ModuleSelectorView> get() {
        return provideModuleSelector(this.screenModule, this.provider.get());
    }
}
