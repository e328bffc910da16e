/*
 * Validates the sign-up form and, when every check passes, sends a create-account request, then
 * logs the new account in and stores its session before reporting to the view. signUp runs the
 * field checks in a fixed order and shows only the first failure, in the TextView passed for that
 * field; hasDigit, hasUpperAndLowerCase and containsSpecialCharacter feed its password-strength
 * rule. The request chain runs createAccount, then loginAfterSignup, which logs in only on a
 * "success" status and calls loginNewAccount to save credentials, and ends in
 * onCreateAccountResult or onCreateAccountError. loadQuestions separately fetches a list of Region
 * values for the view.
 */
package com.torderel.accountManagement.ui.unauthenticated.accountcreation;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity.ModuleType;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.signup.CreateAccountRequest;
import app.login.Credentials;
import app.login.LoginResponse;
import app.map.ParkingService;
import app.region.Region;
import app.account.CreateAccountResponse;
import scheduler.SchedulerProvider;
import security.TokenCipher;
import model.UserCredentials;
import app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AccountCreationPresenter<V extends AccountCreationView> extends BasePresenter<V>
    implements AccountCreationMvpPresenter<V> {

  public AccountCreationPresenter(
      ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * Shows the loading state first, then fetches through getNotifications, passing onListLoaded for
   * the result and onLoadError for a failure.
   */
  @Override
  public void loadQuestions() {
    getView().showLoadingList();
    getCompositeDisposable()
        .add(
            getDataManager()
                .getNotifications()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onListLoaded, this::onLoadError));
  }

  /**
   * Pattern.matches needs the whole string to match, so the surrounding .* let a single digit
   * anywhere count: "abc1" gives true and "abc" gives false.
   */
  @Override
  public boolean hasDigit(String password) {
    Boolean b = false;
    String DIGIT_PATTERN = "(.*[0-9].*)";

    // Match the given string with the pattern
    b = Pattern.matches(DIGIT_PATTERN, password);

    return b;
  }

  /**
   * Both patterns must match: "Secret" passes, while "secret" and "SECRET" each fail one of them.
   * Only the ASCII letters A-Z and a-z count.
   */
  @Override
  public boolean hasUpperAndLowerCase(String password) {
    Boolean b = false, bb = false;
    String LETTER_UPPER_PATTERN = "(.*[A-Z].*)";
    String LETTER_LOWER_PATTERN = "(.*[a-z].*)";

    // Match the given string with the pattern
    b = Pattern.matches(LETTER_UPPER_PATTERN, password);
    bb = Pattern.matches(LETTER_LOWER_PATTERN, password);
    if (b && bb) return true;
    else return false;
  }

  /**
   * Runs after createAccount. A status other than "success" skips login and hands the response on
   * through Observable.C, so onCreateAccountResult shows that status as an error; otherwise login is
   * called with the same email and password, and its result goes to loginNewAccount.
   */
  private ObservableSource<CreateAccountResponse> loginAfterSignup(
      String email, String password, CreateAccountResponse createAccountResponse) {
    if (!createAccountResponse.getStatus().equals("success"))
      return Observable.just(createAccountResponse);
    else
      return getDataManager()
          .universalLogin(new Credentials(email, password))
          .flatMap(loginResponse -> loginNewAccount(email, password, createAccountResponse, loginResponse));
  }

  /**
   * find accepts a match anywhere, so one character from the class is enough: "Abcdefg1_" passes
   * because of the underscore.
   */
  public boolean containsSpecialCharacter(final String password) {

    Pattern pattern;
    Boolean b = false;
    String DIGIT_PATTERN = "[\\@!.*?_$-]";

    // Create a Pattern object
    pattern = Pattern.compile(DIGIT_PATTERN);

    // Match the given string with the pattern
    b = pattern.matcher(password).find();

    return b;
  }

  /**
   * True when any character of the class appears anywhere in the password; signUp checks this
   * before strength, so a rejected character gets its own message.
   */
  private boolean containsInvalidChars(final String password) {

    Pattern pattern;
    Boolean b = false;
    String DIGIT_PATTERN = "[[\\\"]\\[\\]\\|^{#%'/<()>}:`;,~=&\\\\.+]+";

    // Create a Pattern object
    pattern = Pattern.compile(DIGIT_PATTERN);

    // Match the given string with the pattern
    b = pattern.matcher(password).find();

    return b;
  }


  /**
   * Same pattern and result as containsSpecialCharacter; this is the one declared by
   * AccountCreationMvpPresenter, while signUp calls containsSpecialCharacter.
   */
  @Override
  public boolean hasSpecialCharacter(final String password) {

    Pattern pattern;
    Boolean b = false;
    String DIGIT_PATTERN = "[\\@!.*?_$-]";

    // Create a Pattern object
    pattern = Pattern.compile(DIGIT_PATTERN);

    // Match the given string with the pattern
    b = pattern.matcher(password).find();

    return b;
  }

  /**
   * Checks run in this order and stop at the first failure: first name, last name, email empty
   * then format, password empty, rejected characters, strength, email name inside the password,
   * confirmation empty then mismatch, phone, terms. Only the failing field's TextView gets text
   * and is made visible; this method never hides an error view.
   */
  @Override
  public void signUp(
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
      TextView phoneNumberError) {

    String emailPattern = ".+@.+\\.[a-z]+";
    Pattern pattern;
    pattern = Pattern.compile(emailPattern);

    if (firstName.isEmpty()) {
      firstNameError.setText(R.string.empty_first_name);
      firstNameError.setVisibility(View.VISIBLE);
    } else if (lastName.isEmpty()) {
      lastNameError.setText(R.string.empty_last_name);
      lastNameError.setVisibility(View.VISIBLE);
    } else if (email.isEmpty()) {
      emailError.setText(R.string.empty_email);
      emailError.setVisibility(View.VISIBLE);
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      emailError.setText(R.string.invalid_email);
      emailError.setVisibility(View.VISIBLE);
    } else if (password.isEmpty()) {
      passwordError.setText(R.string.empty_password);
      passwordError.setVisibility(View.VISIBLE);
    } else if (!password.isEmpty() && containsInvalidChars(password)) {
      passwordError.setText(R.string.password_contains_undefined_char);
      passwordError.setVisibility(View.VISIBLE);
    } else if (!password.isEmpty()
        && (password.length() < 8
            || !containsSpecialCharacter(password)
            || !hasDigit(password)
            || !hasUpperAndLowerCase(password))) {
      // Reached when the password is shorter than 8 characters or lacks a special character, a
      // digit, or both letter cases; "Abcdefg1" fails only for having no special character.
      passwordError.setText(R.string.weak_password);
      passwordError.setVisibility(View.VISIBLE);
    } else if (!password.isEmpty() && password.toLowerCase().contains(email.split("@")[0].toLowerCase())) {
      passwordError.setText(R.string.password_email_validation_error);
      passwordError.setVisibility(View.VISIBLE);
    } else if (confirmPassword.isEmpty()) {
      confirmPasswordError.setText(R.string.empty_confirm_password);
      confirmPasswordError.setVisibility(View.VISIBLE);
    } else if (!password.equals(confirmPassword)) {
      confirmPasswordError.setText(R.string.your_password_not_match);
      confirmPasswordError.setVisibility(View.VISIBLE);
    } else {
      // The phone is reduced to digits and must be exactly 10 long only when the phone is not
      // blank; otherwise it is sent unchanged. A bad phone returns here, before the terms
      // check, so the two errors never show together.
      if (!kotlin.text.StringsKt.isBlank(phone)) {
        phone = AppUtils.INSTANCE.digitsOnly(phone);
        if (phone.length() != 10) {
          phoneNumberError.setText(R.string.create_account_invalid_phone_number);
          phoneNumberError.setVisibility(View.VISIBLE);
          return;
        }
      }
      if (!termsAccepted) {
        errorTermsOfUse.setText(R.string.create_account_accept_terms_of_use);
        errorTermsOfUse.setVisibility(View.VISIBLE);
      } else {

        // Progress is shown only once every check has passed; onCreateAccountResult and
        // onCreateAccountError hide it again.
        getView().setProgressVisible(true);

        // A random UUID with its hyphens removed gives a 32-character hex string, sent as the
        // request id.
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");

        // Create, login and session save run in one chain; onCreateAccountResult receives the
        // CreateAccountResponse, not the login response, because loginAfterSignup and
        // loginNewAccount both pass it through.
        getCompositeDisposable()
            .add(
                getDataManager()
                    .submitFeedback(
                        new CreateAccountRequest(
                            email,
                            requestId,
                            firstName,
                            "",
                            lastName,
                            password,
                            phone,
                            termsAccepted,
                            question,
                            answer),
                        Boolean.TRUE)
                  .flatMap(s -> loginAfterSignup(email, password, s))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(this::onCreateAccountResult, this::onCreateAccountError));
      }
    }
  }

  /**
   * Runs for both branches of loginAfterSignup; on failure the status text itself is what the view
   * shows.
   */
  private void onCreateAccountResult(CreateAccountResponse createAccountResponse) {
    if (createAccountResponse.getStatus().equals("success")) {
      getView().showSuccessMessage("Account created successfully.");
    } else {
      getView().showError(createAccountResponse.getStatus());
    }
    getView().setProgressVisible(false);
  }

  /**
   * Called only after a successful create and login. The TokenCipher is given the password and
   * prepared before its token, the encrypted password and its key are read, and those three, not
   * the plain password, go into the saved UserCredentials along with the login response's tokens
   * and flags.
   */
  private ObservableSource<CreateAccountResponse> loginNewAccount(
      String email,
      String password,
      CreateAccountResponse createAccountResponse,
      LoginResponse loginResponse) {
    TokenCipher tokenCipherModel = new TokenCipher();
    tokenCipherModel.setPassword(password);
    tokenCipherModel.prepare();
    String token = tokenCipherModel.getToken();
    String encodedPassword = tokenCipherModel.encrypt(password);
    String key = tokenCipherModel.getKey();
    getDataManager()
        .saveSession(
            new UserCredentials(email, encodedPassword, key, token),
            loginResponse.getAuthToken(),
            ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER,
            loginResponse.getExpires(),
            loginResponse.getCompanyId(),
            loginResponse.getUserName(),
            loginResponse.getRppToken(),
            loginResponse.getToken(),
            loginResponse.hasParkPlus(),
            loginResponse.hasValidPassword());
    // In offline mode the module is fixed to PARK_PLUS right after the session is saved.
    if (getDataManager().isOfflineMode()) {
      getDataManager().setSelectedModule(ModuleType.PARK_PLUS);
    }
    // Returns the create-account response rather than the login response, so onCreateAccountResult
    // sees one type from both branches.
    return Observable.just(createAccountResponse);
  }

  /**
   * Returns early when the view is gone. Only ANError reaches handleApiError; any other failure
   * hides progress and shows a general error message.
   */
  private void onCreateAccountError(Throwable throwable) {
    if (!isViewAttached()) {
      return;
    }
    getView().setProgressVisible(false);
    if (throwable instanceof ANError) {
      ANError error = (ANError) throwable;
      handleApiError(error);
    } else {
      getView().showError("Something went wrong. Please try signing in.");
    }
  }

  /**
   * onDataLoaded runs even when the result is null, so the view always leaves its loading state.
   */
  private void onListLoaded(List<Region> result) {
    //noinspection ConstantConditions
    if (result != null) {
      getView().showAccountList(result);
    }
    getView().onDataLoaded();
  }

  /**
   * On failure the main content replaces the loading list; only ANError is reported.
   */
  private void onLoadError(Throwable throwable) {
    if (!isViewAttached()) {
      return;
    }

    getView().showMainContent();
    if (throwable instanceof ANError) {
      ANError error = (ANError) throwable;
      handleApiError(error);
    }
  }
}
