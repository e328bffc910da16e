package app.di2;

import app.cydetec.CydeTecPresenter;
import app.cydetec.CydeTecPresenterContract;
import app.cydetec.CydeTecView;
import dagger.internal.Preconditions;

/**
 * Static helper mapping CydeTecPresenter to its contract interface through the screen module.
 */
public final class SchedulerFactory {
  /**
   * The module result must not be null; a null return throws NullPointerException with the message
   * shown.
   */
  public static CydeTecPresenterContract<CydeTecView> provideScheduler(ScreenModule instance,
      CydeTecPresenter<CydeTecView> param1) {
    return Preconditions.checkNotNull(instance.provideCydeTecPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
