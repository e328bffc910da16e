/*
 * Converts a CustomMapPresenter into the CustomMapMvpPresenter interface via the screen module's
 * provideMapPresenter. It does this in one stateless static method that rejects a null result.
 */
package app.di2;

import com.torderel.accountManagement.ui.common.map.CustomMapMvpPresenter;
import com.torderel.accountManagement.ui.common.map.CustomMapMvpView;
import com.torderel.accountManagement.ui.common.map.CustomMapPresenter;
import dagger.internal.Preconditions;

public final class MapControllerFactory {
  public static CustomMapMvpPresenter<CustomMapMvpView> provideMapController(ScreenModule instance,
      CustomMapPresenter<CustomMapMvpView> param1) {
    return Preconditions.checkNotNull(instance.provideMapPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
