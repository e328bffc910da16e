/*
 * Supplies the CalligraphyConfig built by the app module. It works either through get() on a
 * factory instance or through the static method with a module passed in, and needs no input
 * besides the module.
 */
package app.di2;

import dagger.internal.Preconditions;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import javax.inject.Provider;

public final class CalligraphyConfigFactory implements Provider<CalligraphyConfig> {
  private final AppModule module;

  public CalligraphyConfigFactory(AppModule module) {
    this.module = module;
  }

  public static CalligraphyConfigFactory create(AppModule module) {
    return new CalligraphyConfigFactory(module);
  }

  public static CalligraphyConfig provideCalligraphyConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalligraphyConfig get() {
    return provideCalligraphyConfig(module);
  }
}
