/*
 * Injects screen-level objects using the ParkingService of a parent AppComponent and values from a
 * ConfigModule. The builder requires an AppComponent and creates a default ConfigModule itself,
 * because it offers no setter for the module. injectTarget fills an RppViewModel with the API, an
 * HTTP client and a scheduler provider, while injectEvents leaves its argument untouched.
 */
package app.di;

import dagger.internal.Preconditions;

import modules.VersionViewModel;

import g4.RppInjections;
import rating.ui.RppViewModel;

import app.di2.ConfigModule;
import app.di2.ModuleHttpClientFactory;
import app.di2.ModuleScannerFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenComponent implements ScreenInjector {
  private final ConfigModule module;

  private final AppComponent appComponent;

  public static ScreenComponentBuilder builder() {
    return new ScreenComponentBuilder();
  }

  private RppViewModel injectRppViewModel(RppViewModel instance) {
    // If getApiService returns null, this throws NullPointerException with the given message
    // instead of injecting null into the view model.
    RppInjections.injectApi(instance, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    // Asked anew on every injection; this class caches neither the client nor the scheduler
    // provider.
    RppInjections.injectHttpClient(instance, ModuleHttpClientFactory.provideHttpClient(module));
    RppInjections.injectScanner(instance, ModuleScannerFactory.provideSchedulerProvider(module));
    return instance;
  }

  @Override
  public void injectEvents(VersionViewModel events) {
  }

  @Override
  public void injectTarget(RppViewModel target) {
    injectRppViewModel(target);
  }

  private ScreenComponent(ConfigModule moduleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static final class ScreenComponentBuilder {
    private ConfigModule module;

    private AppComponent appComponent;

    private ScreenComponentBuilder() {
    }

    public ScreenComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ScreenInjector build() {
      if (module == null) {
        this.module = new ConfigModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ScreenComponent(module, appComponent);
    }
  }
}
