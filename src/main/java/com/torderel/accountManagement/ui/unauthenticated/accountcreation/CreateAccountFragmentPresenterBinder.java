/*
 * Sets a fragment's package-visible presenter field directly, without going through the injection
 * component.
 */
package com.torderel.accountManagement.ui.unauthenticated.accountcreation;

public final class CreateAccountFragmentPresenterBinder {
  public static void setPresenter(CreateAccountFragment fragment,
      AccountCreationMvpPresenter<AccountCreationView> presenter) {
    fragment.presenter = presenter;
  }
}
