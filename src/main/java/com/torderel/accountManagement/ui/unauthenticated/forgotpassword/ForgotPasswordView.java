/*
 * The presenter's one callback beyond BaseView, made after a successful reset request.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * View for Forgot Password screen.
 */
public interface ForgotPasswordView extends BaseView {

	void showSuccessDialog();

}
