/*
 * Turns an AccountCreationPresenter into the AccountCreationMvpPresenter that the screen module
 * hands out. It does this in one static call and keeps no state.
 */
package app.di2;

import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationMvpPresenter;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationPresenter;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.AccountCreationView;
import dagger.internal.Preconditions;

public final class AccountCreationFactory {
  public static AccountCreationMvpPresenter<AccountCreationView> provideAccountCreation(
      ScreenModule instance, AccountCreationPresenter<AccountCreationView> param1) {
    // The module decides which object is returned. If it returns null, checkNotNull throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAccountCreationPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
