/*
 * Validates a change-password form one field at a time and stops at the first failing rule,
 * writing its message into the matching error TextView. Once every rule passes, it shows progress
 * and sends a PasswordRequest through the data manager, running the call on the io scheduler and
 * handling the result on the ui scheduler. On success the new password goes through TokenHelper,
 * and the resulting hash, token and salt replace those in the stored credentials. The view, data
 * manager and composite disposable come from BasePresenter and are shared by every step.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import app.account.PasswordRequest;
import app.account.PasswordResponse;
import app.map.ParkingService;

import scheduler.SchedulerProvider;

import model.UserCredentials;

import security.TokenHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * validateAndChangePassword calls the public hasSpecialCharacter, hasMixedCase and hasDigit checks
 * in sequence as part of its strength rule.
 */
public class ChangePasswordPresenter2<V extends ChangePasswordView> extends BasePresenter<V>
        implements ChangePasswordPresenter<V> {
    /**
     * <p>Constructor for ChangePasswordPresenter2.</p>
     *
     * @param apiService        a {@link app.map.ParkingService} object.
     * @param schedulerProvider a {@link rx.SchedulerProvider} object.
     * @param disposable        a {@link disposables.CompositeDisposable} object.
     */
    public ChangePasswordPresenter2(ParkingService apiService,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable disposable) {
        super(apiService, schedulerProvider, disposable);
    }


    /**
     * Receives the new password, not the old one. Nothing is stored when isSuccess() is false, but
     * the progress indicator is hidden in both cases.
     */
    private void handleChangePasswordResponse(String pass, boolean remember, PasswordResponse response) {
        if (response.isSuccess()) {
            // TokenHelper must be given the password and run process() before the salt, hash and
            // token are read from it.
            TokenHelper tokenHelper = new TokenHelper();
            tokenHelper.setPassword(pass);
            tokenHelper.process();

            String salt = tokenHelper.getSalt();
            String hashedPassword = tokenHelper.getHashedPassword(pass);
            String token = tokenHelper.getToken();

            // Reads the current credentials, changes only the password, token and salt, and writes
            // the same object back, so the other fields such as the email are kept.
            final UserCredentials credentials = getDataManager().getCredentials();
            credentials.setPassword(hashedPassword);
            credentials.setToken(token);
            credentials.setSalt(salt);
            getDataManager().setCredentials(credentials);
            getView().showPasswordChangedDialog();

            // With remember set, the tracking flag is stored as true and the view is sent to the
            // splash screen right after the success dialog is requested.
            if (remember) {
                getDataManager().setTracking(remember);
                getView().navigateToSplash();
            }

        }
        getView().setProgressVisible(false);
    }

    /**
     * Returns at once when the view is detached, since every later step talks to it. Only an
     * ANError is passed to handleApiError; any other throwable just hides the progress indicator.
     */
    private void handleChangePasswordError(Throwable error) {
        if (!isViewAttached())
        {
            return;
        }

        getView().setProgressVisible(false);

        if (error instanceof ANError) {
            handleApiError((ANError) error);
        }
    }

    /**
     * Uses find(), so a single listed character anywhere in the string is enough to return true.
     */
    private boolean containsUndefinedChar(String string) {
        Pattern pattern = Pattern.compile("[[\\\"]\\[\\]\\|^{#%'/<()>}:`;,~=&\\\\.+]+");
        Matcher matcher = pattern.matcher(string);
        return matcher.find();
    }

    @Override
    public boolean hasSpecialCharacter(String password){
        // The class holds @ ! . * ? _ $ and -, with the hyphen last so it is taken literally;
        // find() makes one occurrence anywhere enough.
        Pattern pattern = Pattern.compile("[\\@!.*?_$-]");
        Matcher matcher = pattern.matcher(password);
        return matcher.find();
    }

    @Override
    public boolean hasDigit(String password){
        // Pattern.matches must cover the whole string, so the .* on both sides let the digit sit
        // anywhere: "abc1" matches, "abcd" does not.
        if(Pattern.matches("(.*[0-9].*)", password))
            return true;
        return false;
    }

    @Override
    public void validateAndChangePassword(String oldPassword,
                                          String newPassword,
                                          String confirmPassword,
                                          boolean rememberMe,
                                          TextView confirmPasswordError,
                                          TextView oldPasswordTextView,
                                          TextView newPasswordTextView) {
        // The checks run in a fixed order and return at the first failure, so each call sets at
        // most one message; messages set by earlier calls are not hidden here.
        if (oldPassword.isEmpty()) {
            oldPasswordTextView.setText(R.string.old_password_empty);
            oldPasswordTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (newPassword.isEmpty()) {
            newPasswordTextView.setText(R.string.new_password_empty);
            newPasswordTextView.setVisibility(View.VISIBLE);
            return;
        }

        // The !newPassword.isEmpty() guards here and below always hold, because the empty case has
        // already returned.
        if (!newPassword.isEmpty() && containsUndefinedChar(newPassword)){
            newPasswordTextView.setText(R.string.password_contains_undefined_char);
            newPasswordTextView.setVisibility(View.VISIBLE);
            return;
        }

        // A password counts as weak unless it has at least 8 characters, a special character, both
        // letter cases and a digit. "Abcdefg1" has 8 characters, mixed case and a digit but no
        // special character, so it is rejected; "Abcdef1!" passes this rule.
        if (!newPassword.isEmpty() && (newPassword.length() < 8 || !hasSpecialCharacter(newPassword)|| !hasMixedCase(newPassword) || !hasDigit(newPassword))){
            newPasswordTextView.setText(R.string.weak_password);
            newPasswordTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (!newPassword.isEmpty()){
            String emailAddress = getDataManager().getCredentials().getEmail();
            String[] parts = emailAddress.split("@");
            final String emailName = parts[0];

            if (newPassword.toLowerCase().contains(emailName.toLowerCase())){
                newPasswordTextView.setText(R.string.password_email_validation_error);      // Password can not contain the part of the email address before '@'
                newPasswordTextView.setVisibility(View.VISIBLE);
                return;
            }
        }

        // The confirmation is checked only after the new password has passed every rule, and
        // equals() makes the comparison case-sensitive.
        if (confirmPassword.isEmpty()) {
            confirmPasswordError.setText(R.string.confirm_password_empty);
            confirmPasswordError.setVisibility(View.VISIBLE);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            confirmPasswordError.setText(R.string.change_password_requirements);
            confirmPasswordError.setVisibility(View.VISIBLE);
            return;
        }

        // The request carries the current user name and company id from the data manager, not the
        // email read for the name check.
        String email = getDataManager().getCurrentUserName();
        int companyId = getDataManager().getCompanyId();

        // Shown before subscribing. Both handlers hide it again, the error handler only while the
        // view is attached.
        getView().setProgressVisible(true);

        // The subscription is kept in the composite disposable shared through BasePresenter.
        getCompositeDisposable().add(getDataManager()
                .createPayment(new PasswordRequest(email,
                        companyId,
                        oldPassword,
                        newPassword,
                        confirmPassword))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> handleChangePasswordResponse(newPassword, rememberMe, response),
                                error -> handleChangePasswordError(error)));
    }

    @Override
    public boolean hasMixedCase(String password) {
        // Needs at least one ASCII uppercase and one lowercase letter: "abc1!" fails, "aBc1!"
        // passes.
        return Pattern.matches("(.*[A-Z].*)", password) && Pattern.matches("(.*[a-z].*)", password);
    }
}
