/*
 * Static and stateless: the caller passes a ScreenModule and an already built
 * LowAccountBalancePresenter. The method returns whatever the module makes of that presenter,
 * typed as the MVP interface.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalancePresenter;
import com.torderel.accountManagement.ui.base.BaseView;
import dagger.internal.Preconditions;

/**
 * Static helper that exposes LowAccountBalancePresenter as its MVP interface via the screen module.
 */
public final class LowAccountBalanceFactory {
  public static LowAccountBalanceMvpPresenter<BaseView> provideLowAccountBalance(ScreenModule instance,
      LowAccountBalancePresenter<BaseView> param1) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so a caller never receives null from here.
    return Preconditions.checkNotNull(instance.provideLowAccountBalancePresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
