/*
 * Declares requestReset, the single action the forgot-password screen sends to its presenter with
 * the typed email.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Interface for Forgot Password presenter.
 *
 * @param <V> Type of view. Must be a sub-class of {@link ForgotPasswordView}.
 */
public interface ForgotPasswordMvpPresenter<V extends ForgotPasswordView> extends PresenterContract<V> {

	void requestReset(final String email);
}
