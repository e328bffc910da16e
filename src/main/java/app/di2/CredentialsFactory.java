/*
 * Assembles the ProtectedApiHeader from two injected inputs, a String and the UserPreferences,
 * each drawn from its own provider when get() runs. The app module then builds the header from
 * them.
 */
package app.di2;

import app.api.ApiHeader;
import app.prefs.UserPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CredentialsFactory implements Provider<ApiHeader.ProtectedApiHeader> {
  private final AppModule module;

  /**
   * Supplies the String that becomes the first argument to provideProtectedApiHeader.
   */
  private final Provider<String> nameProvider;

  /**
   * Supplies the UserPreferences that becomes the second argument.
   */
  private final Provider<UserPreferences> sessionProvider;

  public CredentialsFactory(AppModule module, Provider<String> nameProvider,
      Provider<UserPreferences> sessionProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.sessionProvider = sessionProvider;
  }

  public static CredentialsFactory create(AppModule module, Provider<String> nameProvider,
      Provider<UserPreferences> sessionProvider) {
    return new CredentialsFactory(module, nameProvider, sessionProvider);
  }

  /**
   * Both arguments go to provideProtectedApiHeader; a null header from the module throws
   * NullPointerException.
   */
  public static ApiHeader.ProtectedApiHeader provideCredentials(AppModule instance, String param1,
      UserPreferences param2) {
    return Preconditions.checkNotNull(instance.provideProtectedApiHeader(param1, param2), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiHeader.ProtectedApiHeader get() {
    // Both providers are read on every call, the string first, and nothing is cached between
    // calls.
    return provideCredentials(module, nameProvider.get(), sessionProvider.get());
  }
}
