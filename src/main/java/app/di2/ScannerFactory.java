/*
 * Provides the SchedulerProvider from the screen module, whereas ModuleScannerFactory obtains one
 * from the config module. Both get() and the static provideScanner delegate to
 * provideSchedulerProvider and reject null.
 */
package app.di2;

import scheduler.SchedulerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScannerFactory implements Provider<SchedulerProvider> {
  private final ScreenModule component;

  public ScannerFactory(ScreenModule component) {
    this.component = component;
  }

  public static ScannerFactory create(ScreenModule component) {
    return new ScannerFactory(component);
  }

  public static SchedulerProvider provideScanner(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return provideScanner(component);
  }
}
