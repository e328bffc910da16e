/*
 * Builds the app-wide object graph from one AppModule and hands it out through AppComponent. The
 * builder requires a non-null module, and the private constructor then wires every Provider field
 * in initialize. Each provider is built from the module and from providers assigned on earlier
 * lines, so the assignment order follows the dependency order. Providers wrapped in DoubleCheck
 * create their value on the first get and return that same object afterwards; the others build a
 * new object per get. injectApp and getApiService both read provideApiProvider, so the app and
 * every caller of getApiService receive one ParkingService instance.
 */
package app.di;

import app.api.AccountHeaderFactory;
import app.api.ApiHeader;
import app.api.ApiHeaderFactory;
import app.api.ApiService;
import api.ApiServiceImpl;
import app.api.ParkPlusApiServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.torderel.accountManagement.MyParkingApp;
import com.torderel.accountManagement.MyParkingAppFields;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesFactory;
import app.prefs.UserPreferences;

import app.map.MapRepositoryImpl;
import app.map.ParkingManagerFactory;
import app.map.ParkingService;

import x2.AppConfig;
import x2.AppConfigFactory;
import x2.Preferences;
import x2.PrefsStore;
import x2.PrefsStoreFactory;

import app.di2.AppModule;
import app.di2.AppModuleProviderFactory;
import app.di2.AnalyticsFactory;
import app.di2.CalligraphyConfigFactory;
import app.di2.ContextFactory;
import app.di2.CredentialsFactory;
import app.di2.ModuleConfigFactory;
import app.di2.ModuleSessionFactory;
import app.di2.ModuleSharedStringFactory;
import app.di2.ModuleStringFactory;
import app.di2.ModuleStringFactory2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponentImpl implements AppComponent {
  // Every provider field is assigned once, in initialize, and never changed afterwards.
  private Provider<Context> contextProvider;

  private Provider<String> aPPNAMEProvider;

  private Provider<PrefsStore> prefsStoreProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<String> mODULESTRINGProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserPreferences> appSessionProvider;

  private Provider<String> headerKeyProvider;

  private Provider<ApiHeader.AccountHeader> accountHeaderProvider;

  private Provider<ApiHeader.ProtectedApiHeader> authHeaderProvider;

  private Provider<ApiHeader> paymentHeaderProvider;

  private Provider<ApiServiceImpl> parkPlusApiServiceProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<MapRepositoryImpl> parkingManagerProvider;

  private Provider<ParkingService> provideApiProvider;

  private Provider<CalligraphyConfig> provideConfigProvider;

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(AppModule appModuleParam) {
    this.contextProvider = ContextFactory.create(appModuleParam);
    this.aPPNAMEProvider = ModuleStringFactory2.create(appModuleParam);
    // Depends on contextProvider and aPPNAMEProvider, so both must already be assigned on the
    // lines above.
    this.prefsStoreProvider = PrefsStoreFactory.create(contextProvider, aPPNAMEProvider);
    this.appConfigProvider = AppConfigFactory.create(prefsStoreProvider);
    // Memoized: the first get builds one Preferences through AnalyticsFactory, and every later get
    // returns that same object.
    this.preferencesProvider = DoubleCheck.provider(AnalyticsFactory.create(appModuleParam, appConfigProvider));
    this.mODULESTRINGProvider = ModuleSharedStringFactory.create(appModuleParam);
    this.appPreferencesProvider = AppPreferencesFactory.create(contextProvider, mODULESTRINGProvider);
    // One UserPreferences object is shared, reaching both the credentials header on the auth line
    // and the parking manager.
    this.appSessionProvider = DoubleCheck.provider(ModuleSessionFactory.create(appModuleParam, appPreferencesProvider));
    this.headerKeyProvider = ModuleStringFactory.create(appModuleParam);
    this.accountHeaderProvider = AccountHeaderFactory.create(headerKeyProvider);
    // Memoized, so every header built from it sees the same protected header instance.
    this.authHeaderProvider = DoubleCheck.provider(CredentialsFactory.create(appModuleParam, headerKeyProvider, appSessionProvider));
    // Not wrapped, so each get combines the account header and the cached auth header afresh.
    this.paymentHeaderProvider = ApiHeaderFactory.create(accountHeaderProvider, authHeaderProvider);
    this.parkPlusApiServiceProvider = ParkPlusApiServiceFactory.create(paymentHeaderProvider);
    this.apiServiceProvider = DoubleCheck.provider(AppModuleProviderFactory.create(appModuleParam, parkPlusApiServiceProvider));
    // Not memoized itself; it is read through provideApiProvider on the next line, whose
    // DoubleCheck wrapper calls that factory at most once.
    this.parkingManagerProvider = ParkingManagerFactory.create(contextProvider, preferencesProvider, appSessionProvider, apiServiceProvider);
    // The single ParkingService used by getApiService and injectApp, and through getApiService by
    // the screen and service components.
    this.provideApiProvider = DoubleCheck.provider(ModuleConfigFactory.create(appModuleParam, parkingManagerProvider));
    // Memoized font configuration, read only when an app instance is injected.
    this.provideConfigProvider = DoubleCheck.provider(CalligraphyConfigFactory.create(appModuleParam));
  }

  @Override
  public ParkingService getApiService() {
    // The first call runs the factory chain wired in initialize; later calls return the cached
    // object.
    return provideApiProvider.get();
  }

  @Override
  public void injectApp(MyParkingApp app) {
    injectMyParkingApp(app);
  }

  private MyParkingApp injectMyParkingApp(MyParkingApp instance) {
    // Both values come from memoized providers, so repeated injectApp calls hand over the same two
    // objects.
    MyParkingAppFields.setAppDependencies(instance, provideApiProvider.get());
    MyParkingAppFields.setCalligraphyConfig(instance, provideConfigProvider.get());
    return instance;
  }

  // Private: instances come only from AppComponentBuilder.build, which guarantees a non-null
  // module.
  private AppComponentImpl(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder setModule(AppModule module) {
      // checkNotNull throws NullPointerException on a null module, so the fault surfaces here
      // rather than at build.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if setModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
