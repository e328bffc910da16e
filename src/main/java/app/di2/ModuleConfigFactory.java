/*
 * Builds the ParkingService from a MapRepositoryImpl. get() fetches the repository from the
 * provider and passes it to the app module's provideParkingService. The static method does the
 * same for a repository already in hand.
 */
package app.di2;

import app.map.MapRepositoryImpl;
import app.map.ParkingService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleConfigFactory implements Provider<ParkingService> {
  private final AppModule module;

  private final Provider<MapRepositoryImpl> provider;

  public ModuleConfigFactory(AppModule module, Provider<MapRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModuleConfigFactory create(AppModule module, Provider<MapRepositoryImpl> provider) {
    return new ModuleConfigFactory(module, provider);
  }

  public static ParkingService provideModuleConfig(AppModule instance, MapRepositoryImpl param1) {
    return Preconditions.checkNotNull(instance.provideParkingService(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ParkingService get() {
    // The repository fetch and the module call rerun on every call.
    return provideModuleConfig(module, provider.get());
  }
}
