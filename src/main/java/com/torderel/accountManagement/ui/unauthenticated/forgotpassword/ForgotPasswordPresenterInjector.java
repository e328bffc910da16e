/*
 * Writes the presenter into ForgotPasswordActivity's package-private field, which onCreate needs
 * set before attachView.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

public final class ForgotPasswordPresenterInjector {

	public static void injectPresenter(final ForgotPasswordActivity activity, final ForgotPasswordMvpPresenter<ForgotPasswordView> presenter) {
		activity.presenter = presenter;
	}
}
