/*
 * Screen where the user types an email and asks for a password reset. onCreate sets the layout,
 * injects dependencies, binds views and only then attaches the presenter; the button click passes
 * the typed email to presenter.requestReset. The presenter calls back showSuccessDialog, whose OK
 * button closes the screen with a slide animation, and onDestroy detaches the presenter before the
 * activity is torn down.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {
	/**
	 * Package-private so ForgotPasswordPresenterInjector can assign it; it must be set by inject
	 * before attachView runs in onCreate.
	 */
	ForgotPasswordMvpPresenter<ForgotPasswordView> presenter;

	@BindView(R.id.forgot_password_toolbar) Toolbar toolbar;
	@BindView(R.id.cet_forgot_password_email) EditText cetForgotPasswordEmail;

	/**
	 * Makes new Intent to start this activity.
	 *
	 * @param context Context of Activity to start the activity from.
	 *
	 * @return Newly created Intent.
	 */
	public static Intent newIntent(final Context context) {
		return new Intent(context, ForgotPasswordActivity.class);
	}

	private void onSuccessDialogOkClicked(final DialogInterface dialog, final int which) {
		finish();
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks up the toolbar and email
		// field inside it.
		setContentView(R.layout.activity_forgot_password);

		getAppComponent().injectForgotPassword(this);

		setUnbinder(ButterKnife.bind(this));

		presenter.attachView(this);

		setupToolbar();
	}

	@Override protected void onDestroy() {
		// Detached before super.onDestroy, so the presenter lets go of this view while the
		// activity still exists.
		presenter.detachView();
		super.onDestroy();
	}

	protected void setupToolbar() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
		}
	}

	@Override public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's back arrow reports RESULT_OK and leaves with the same slide
				// animation as the success dialog.
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(R.anim.left_in, R.anim.right_out);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override public void showSuccessDialog() {
		// The dialog is cancelable, so dismissing it without pressing OK keeps the screen open.
		new AlertDialog.Builder(this).setCancelable(true)
			.setTitle(null)
			.setMessage(R.string.forgot_password_success_message)
			.setPositiveButton("OK", (dialog, which) -> onSuccessDialogOkClicked(dialog, which))
			.create()
			.show();
	}

	@OnClick(R.id.btn_request_reset_password)
	void onRequestResetPasswordClick() {
		String email = cetForgotPasswordEmail.getText().toString();
		presenter.requestReset(email);
	}
}
