/*
 * Exposes the add-funds presenter implementation as its MVP presenter interface by passing it
 * through the screen module's provideAccountPresenter, in one stateless static method.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsMvpView;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsPresenter;
import dagger.internal.Preconditions;

public final class AccountFactory {
  public static AddAccountFundsMvpPresenter<AddAccountFundsMvpView> provideAccount(ScreenModule instance,
      AddAccountFundsPresenter<AddAccountFundsMvpView> param1) {
    // The module's result comes back unchanged; only a null result is stopped, as a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideAccountPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
