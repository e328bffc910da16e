/*
 * Supplies the String returned by the app module's provideTag as a Provider<String>. get()
 * delegates to the static method, and checkNotNull rejects a null value.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleStringFactory2 implements Provider<String> {
  private final AppModule module;

  public ModuleStringFactory2(AppModule module) {
    this.module = module;
  }

  public static ModuleStringFactory2 create(AppModule module) {
    return new ModuleStringFactory2(module);
  }

  public static String provideString2(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString2(module);
  }
}
