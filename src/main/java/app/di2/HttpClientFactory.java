/*
 * Provides the screen module's CompositeDisposable, the one returned by provideDisposableBag,
 * through get() or the static method. A null bag raises a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class HttpClientFactory implements Provider<CompositeDisposable> {
  private final ScreenModule component;

  public HttpClientFactory(ScreenModule component) {
    this.component = component;
  }

  public static HttpClientFactory create(ScreenModule component) {
    return new HttpClientFactory(component);
  }

  public static CompositeDisposable provideHttpClient(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideDisposableBag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompositeDisposable get() {
    // Each call asks the module again; whether the same bag comes back is up to the module.
    return provideHttpClient(component);
  }
}
