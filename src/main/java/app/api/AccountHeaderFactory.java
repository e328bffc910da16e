/*
 * Dagger factory that wraps the injected key string in a new AccountHeader. The provider is asked
 * again on every get, and nothing is cached between calls.
 */
package app.api;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AccountHeader from the key provider on each get.
 */
public final class AccountHeaderFactory implements Factory<ApiHeader.AccountHeader> {
  private final Provider<String> apiKeyProvider;

  public AccountHeaderFactory(Provider<String> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  public static AccountHeaderFactory create(Provider<String> apiKeyProvider) {
    return new AccountHeaderFactory(apiKeyProvider);
  }

  @Override
  public ApiHeader.AccountHeader get() {
    return new ApiHeader.AccountHeader(apiKeyProvider.get());
  }
}
