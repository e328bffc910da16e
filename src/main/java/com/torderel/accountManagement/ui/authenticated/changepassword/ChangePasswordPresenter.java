package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * <p>ChangePasswordPresenter interface.</p>
 */
public interface ChangePasswordPresenter<V extends ChangePasswordView> extends PresenterContract<V> {
    /**
     * <p>hasSpecialCharacter.</p>
     *
     * @param password a {@link java.lang.String} object.
     * @return a boolean.
     */
    boolean hasSpecialCharacter(String password);

    /**
     * <p>hasDigit.</p>
     *
     * @param password a {@link java.lang.String} object.
     * @return a boolean.
     */
    boolean hasDigit(String password);

    /**
     * Writes any validation error to the matching text view and starts the change only when all
     * checks pass. textView receives confirmation errors; the other two receive errors for the old
     * and new password fields.
     */
    void validateAndChangePassword(String oldPassword,
                                   String newPassword,
                                   String passwordConfirmation,
                                   boolean remember,
                                   TextView textView,
                                   TextView oldPasswordTextView,
                                   TextView newPasswordTextView);

    /**
     * <p>hasMixedCase.</p>
     *
     * @param password a {@link java.lang.String} object.
     * @return a boolean.
     */
    boolean hasMixedCase(String password);
}
