/*
 * Returns the config module's SchedulerProvider and throws a NullPointerException when the module
 * yields null.
 */
package app.di2;

import scheduler.SchedulerProvider;
import dagger.internal.Preconditions;

public final class ModuleScannerFactory {
  public static SchedulerProvider provideSchedulerProvider(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
