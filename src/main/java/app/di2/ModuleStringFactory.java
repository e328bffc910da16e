/*
 * Supplies the String returned by the app module's provideMapsApiKey as a Provider<String>. get()
 * delegates to the static method, and checkNotNull rejects a null value.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleStringFactory implements Provider<String> {
  private final AppModule module;

  public ModuleStringFactory(AppModule module) {
    this.module = module;
  }

  public static ModuleStringFactory create(AppModule module) {
    return new ModuleStringFactory(module);
  }

  public static String provideString(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMapsApiKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString(module);
  }
}
