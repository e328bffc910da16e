package x2;

import javax.inject.Provider;

/**
 * Builds a new AppConfig on every get() over the store the provider gives.
 */
public final class AppConfigFactory implements Provider<AppConfig> {
  private final Provider<PrefsStore> storeProvider;

  public AppConfigFactory(Provider<PrefsStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static AppConfigFactory create(Provider<PrefsStore> storeProvider) {
    return new AppConfigFactory(storeProvider);
  }

  @Override
  public AppConfig get() {
    return new AppConfig(storeProvider.get());
  }
}
