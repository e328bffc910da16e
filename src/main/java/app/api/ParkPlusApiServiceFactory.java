package app.api;

import api.ApiServiceImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ApiServiceImpl from the header provider on each get; scoping is up to the caller.
 */
public final class ParkPlusApiServiceFactory implements Factory<ApiServiceImpl> {
  private final Provider<ApiHeader> apiHeaderProvider;

  public ParkPlusApiServiceFactory(Provider<ApiHeader> apiHeaderProvider) {
    this.apiHeaderProvider = apiHeaderProvider;
  }

  public static ParkPlusApiServiceFactory create(Provider<ApiHeader> apiHeaderProvider) {
    return new ParkPlusApiServiceFactory(apiHeaderProvider);
  }

  @Override
  public ApiServiceImpl get() {
    return new ApiServiceImpl(apiHeaderProvider.get());
  }
}
