/*
 * Derives UserPreferences from AppPreferences. get() pulls the AppPreferences from the provider
 * and passes it to the app module's provideUserPreferences, then returns the result once it is
 * checked non-null. The static method serves callers that already hold the preferences.
 */
package app.di2;

import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleSessionFactory implements Provider<UserPreferences> {
  private final AppModule module;

  private final Provider<AppPreferences> provider;

  public ModuleSessionFactory(AppModule module, Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleSessionFactory create(AppModule module, Provider<AppPreferences> provider) {
    return new ModuleSessionFactory(module, provider);
  }

  public static UserPreferences provideSession(AppModule instance, AppPreferences param1) {
    return Preconditions.checkNotNull(instance.provideUserPreferences(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserPreferences get() {
    // The AppPreferences provider is read on every call.
    return provideSession(module, provider.get());
  }
}
