/*
 * Supplies ApiService by taking an ApiServiceImpl from the held Provider and passing it through
 * AppModule.provideApiService, which returns it unchanged.
 */
package app.di2;

import app.api.ApiService;
import api.ApiServiceImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleProviderFactory implements Provider<ApiService> {
  private final AppModule module;

  private final Provider<ApiServiceImpl> provider;

  public AppModuleProviderFactory(AppModule module, Provider<ApiServiceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    // provider.get() runs again on every call; a null from it comes back from the module, and
    // checkNotNull then throws NullPointerException.
    return provideChecked(module, provider.get());
  }

  public static AppModuleProviderFactory create(AppModule module,
      Provider<ApiServiceImpl> provider) {
    return new AppModuleProviderFactory(module, provider);
  }

  public static ApiService provideChecked(AppModule module, ApiServiceImpl apiService) {
    return Preconditions.checkNotNull(module.provideApiService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
