/*
 * Supplies the FriendPlateMvpPresenter interface. get() takes a FriendPlatePresenter from the
 * wrapped provider and passes it to the screen module's provideFriendPlatePresenter, then returns
 * the result once it is checked non-null. The static provideDispatcher runs the same mapping for
 * callers that already have the presenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import vehicleplate.FriendPlateMvpPresenter;
import vehicleplate.FriendPlateMvpView;
import vehicleplate.FriendPlatePresenter;

public final class DispatcherFactory implements Provider<FriendPlateMvpPresenter<FriendPlateMvpView>> {
  private final ScreenModule component;
  private final Provider<FriendPlatePresenter<FriendPlateMvpView>> provider;

  public DispatcherFactory(ScreenModule component, Provider<FriendPlatePresenter<FriendPlateMvpView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DispatcherFactory create(ScreenModule component,
      Provider<FriendPlatePresenter<FriendPlateMvpView>> provider) {
    return new DispatcherFactory(component, provider);
  }

  public static FriendPlateMvpPresenter<FriendPlateMvpView> provideDispatcher(ScreenModule instance,
      FriendPlatePresenter<FriendPlateMvpView> param1) {
    return Preconditions.checkNotNull(instance.provideFriendPlatePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendPlateMvpPresenter<FriendPlateMvpView> get() {
    // A new fetch and a new module call happen on each get(); this class keeps no result.
    return provideDispatcher(component, provider.get());
  }
}
