/*
 * Declares the account-creation presenter's operations: loading the form's list, running sign-up
 * with the error TextViews it writes into, and the three password tests the view may call on its
 * own.
 */
package com.torderel.accountManagement.ui.unauthenticated.accountcreation;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface AccountCreationMvpPresenter<V extends AccountCreationView>
    extends PresenterContract<V> {

  void loadQuestions();

  void signUp(
      String firstName,
      String lastName,
      String email,
      String password,
      String confirmPassword,
      boolean termsAccepted,
      String question,
      String phone,
      String answer,
      TextView firstNameError,
      TextView lastNameError,
      TextView emailError,
      TextView passwordError,
      TextView confirmPasswordError,
      TextView errorTermsOfUse,
      TextView phoneNumberError);

  boolean hasDigit(String password);
  boolean hasUpperAndLowerCase(String password);
  boolean hasSpecialCharacter(final String password);
}
