/*
 * Dagger factory that combines the account and protected header providers into a fresh ApiHeader
 * on each get. Both providers are asked at that moment, and the holder keeps whichever objects
 * they return; a later setUserId on that same protected header object still reaches requests, but
 * a new protected header from the provider does not reach a holder already built.
 */
package app.api;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ApiHeader from the account and protected header providers on each get.
 */
public final class ApiHeaderFactory implements Factory<ApiHeader> {
  private final Provider<ApiHeader.AccountHeader> accountHeaderProvider;

  private final Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider;

  public ApiHeaderFactory(Provider<ApiHeader.AccountHeader> accountHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider) {
    this.accountHeaderProvider = accountHeaderProvider;
    this.protectedApiHeaderProvider = protectedApiHeaderProvider;
  }

  public static ApiHeaderFactory create(Provider<ApiHeader.AccountHeader> accountHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider) {
    return new ApiHeaderFactory(accountHeaderProvider, protectedApiHeaderProvider);
  }

  @Override
  public ApiHeader get() {
    return new ApiHeader(accountHeaderProvider.get(), protectedApiHeaderProvider.get());
  }
}
