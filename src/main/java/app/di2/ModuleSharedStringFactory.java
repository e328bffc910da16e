/*
 * Supplies the String from the app module's provideDefaultValue as a Provider<String>. Both get()
 * and the static method delegate there and turn a null value into a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleSharedStringFactory implements Provider<String> {
  private final AppModule module;

  public ModuleSharedStringFactory(AppModule module) {
    this.module = module;
  }

  public static ModuleSharedStringFactory create(AppModule module) {
    return new ModuleSharedStringFactory(module);
  }

  public static String provideSharedString(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideSharedString(module);
  }
}
