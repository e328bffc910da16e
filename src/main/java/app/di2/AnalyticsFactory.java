package app.di2;

import app.settings.Preferences;
import app.settings.PreferencesConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for Preferences, built by the app module from a PreferencesConfig supplied by another
 * provider.
 */
public final class AnalyticsFactory implements Provider<Preferences> {
  private final AppModule module;

  private final Provider<PreferencesConfig> provider;

  public AnalyticsFactory(AppModule module, Provider<PreferencesConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsFactory create(AppModule module, Provider<PreferencesConfig> provider) {
    return new AnalyticsFactory(module, provider);
  }

  /**
   * Returns the module's providePreferences result for the given config; a null result throws
   * NullPointerException.
   */
  public static Preferences provideAnalytics(AppModule instance, PreferencesConfig param1) {
    return Preconditions.checkNotNull(instance.providePreferences(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Preferences get() {
    // The config is fetched first, on every call.
    return provideAnalytics(module, provider.get());
  }
}
