/*
 * Builds MapRepositoryImpl objects from four providers: context, preferences, user session and API
 * service. get reads each provider afresh on every call and passes the results to newInstance, so
 * it returns a new repository each time. Whatever the providers cache themselves is shared between
 * those repositories. newInstance lets callers build one directly from values they already hold.
 */
package app.map;

import app.api.ApiService;

import android.content.Context;

import app.prefs.UserPreferences;

import x2.Preferences;

import javax.inject.Provider;

public final class ParkingManagerFactory implements Provider<MapRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> settingsProvider;

  private final Provider<UserPreferences> sessionProvider;

  private final Provider<ApiService> apiProvider;

  public ParkingManagerFactory(Provider<Context> contextProvider,
      Provider<Preferences> settingsProvider, Provider<UserPreferences> sessionProvider,
      Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  public static ParkingManagerFactory create(Provider<Context> contextProvider,
      Provider<Preferences> settingsProvider, Provider<UserPreferences> sessionProvider,
      Provider<ApiService> apiProvider) {
    return new ParkingManagerFactory(contextProvider, settingsProvider, sessionProvider, apiProvider);
  }

  public static MapRepositoryImpl newInstance(Context context, Preferences settings,
      UserPreferences session, ApiService api) {
    return new MapRepositoryImpl(context, settings, session, api);
  }

  @Override
  public MapRepositoryImpl get() {
    // Arguments are evaluated left to right, context first, so an exception from an earlier
    // provider stops the later ones from being asked.
    return newInstance(contextProvider.get(), settingsProvider.get(), sessionProvider.get(), apiProvider.get());
  }
}
