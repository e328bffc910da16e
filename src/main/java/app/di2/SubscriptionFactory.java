/*
 * Supplies the RppPresenter interface for callers that ask for it. Construction only stores the
 * module and the provider. Each get() then fetches a RatingPresenterImpl and runs
 * provideRppPresenter on it, and the static form skips the fetch.
 */
package app.di2;

import rating.ui.RppPresenter;
import rating.ui.RatingPresenterImpl;
import rating.ui.RppView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds RppPresenter to RatingPresenterImpl, with the implementation taken from a provider and mapped
 * by the screen module.
 */
public final class SubscriptionFactory implements Provider<RppPresenter<RppView>> {
  private final ScreenModule component;
  /**
   * Source of the RatingPresenterImpl; it is read only inside get().
   */
  private final Provider<RatingPresenterImpl<RppView>> provider;

  public SubscriptionFactory(ScreenModule component, Provider<RatingPresenterImpl<RppView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static SubscriptionFactory create(ScreenModule component,
      Provider<RatingPresenterImpl<RppView>> provider) {
    return new SubscriptionFactory(component, provider);
  }

  public static RppPresenter<RppView> provideSubscription(ScreenModule instance,
      RatingPresenterImpl<RppView> param1) {
    // A null from the module becomes a NullPointerException; any other result is returned
    // unchanged.
    return Preconditions.checkNotNull(instance.provideRppPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RppPresenter<RppView> get() {
    // Nothing is cached, so every call fetches and maps again.
    return provideSubscription(component, provider.get());
  }
}
