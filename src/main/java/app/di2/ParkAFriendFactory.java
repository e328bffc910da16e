/*
 * Maps a ParkAFriendPresenterImpl to the ParkAFriendPresenter interface through the screen
 * module's provideParkAFriendPresenter, in one stateless static method. A null result raises a
 * NullPointerException with the fixed message.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendPresenter;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendPresenterImpl;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendView;
import dagger.internal.Preconditions;

public final class ParkAFriendFactory {
  public static ParkAFriendPresenter<ParkAFriendView> provideParkAFriend(ScreenModule instance,
      ParkAFriendPresenterImpl<ParkAFriendView> param1) {
    return Preconditions.checkNotNull(instance.provideParkAFriendPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
