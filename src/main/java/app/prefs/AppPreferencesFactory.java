/*
 * Supplies AppPreferences for injection: get() takes a Context and a preferences file name from
 * the two providers and builds a new instance on every call. newInstance does the same
 * construction without providers, and instances built with the same name share one underlying
 * store.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider<AppPreferences> {
  private final Provider<Context> contextProvider;
  private final Provider<String> stringProvider;
  public AppPreferencesFactory(Provider<Context> contextProvider, Provider<String>stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }
  public static AppPreferencesFactory create(Provider<Context> contextProvider, Provider<String>stringProvider) {
    return new AppPreferencesFactory(contextProvider,stringProvider);
  }
  public static AppPreferences newInstance(Context context, String prefsName) {
    return new AppPreferences(context,prefsName);
  }
  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get(),stringProvider.get());
  }
}
