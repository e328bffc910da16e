/*
 * Returns the CompositeDisposable from the config module, unlike HttpClientFactory, which asks the
 * screen module. A null result raises a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ModuleHttpClientFactory {
  public static CompositeDisposable provideHttpClient(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
