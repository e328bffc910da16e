/*
 * Combines the app module with an AppConfig source. get() reads the config from the provider on
 * each call and passes it to providePreferences. The static method serves callers that already
 * hold a config.
 */
package app.di2;

import x2.AppConfig;
import x2.Preferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for Preferences, built by the app module from a AppConfig supplied by another
 * provider.
 */
public final class AnalyticsFactory implements Provider<Preferences> {
  private final AppModule module;

  private final Provider<AppConfig> provider;

  public AnalyticsFactory(AppModule module, Provider<AppConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsFactory create(AppModule module, Provider<AppConfig> provider) {
    return new AnalyticsFactory(module, provider);
  }

  public static Preferences provideAnalytics(AppModule instance, AppConfig param1) {
    // A null Preferences from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePreferences(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Preferences get() {
    return provideAnalytics(module, provider.get());
  }
}
