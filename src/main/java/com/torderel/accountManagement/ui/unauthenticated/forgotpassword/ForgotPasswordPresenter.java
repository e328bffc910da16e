/*
 * Handles the reset request: rejects an empty email, shows progress, sends the email through
 * getVehicleById and reports the outcome. onResetResponse and onResetError both hide progress, and
 * only a successful response opens the success dialog.
 */
package com.torderel.accountManagement.ui.unauthenticated.forgotpassword;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import app.account.PasswordResetResponse;
import scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implementation of {@link ForgotPasswordMvpPresenter}.
 *
 * @param <V> type of View. Must be a subclass of {@link ForgotPasswordView}.
 */
public class ForgotPasswordPresenter<V extends ForgotPasswordView> extends BasePresenter<V>
	implements ForgotPasswordMvpPresenter<V> {

	public ForgotPasswordPresenter(
		ParkingService dataManager,
		SchedulerProvider schedulerProvider,
		CompositeDisposable compositeDisposable) {
		super(dataManager, schedulerProvider, compositeDisposable);
	}

	@Override public void requestReset(final String email) {
		// Only the exact empty string is rejected here; an email of spaces is still sent.
		if (email.equals("")) {
			getView().showErrorRes(R.string.forgot_password_empty_email);
			return;
		}
		getView().setProgressVisible(true);
		getCompositeDisposable()
			.add(
				getDataManager()
					.getVehicleById(email)
					.subscribeOn(getSchedulerProvider().io())
					.observeOn(getSchedulerProvider().ui())
					.subscribe(this::onResetResponse, this::onResetError));
	}

	private void onResetResponse(PasswordResetResponse response) {
		// A non-success response hides progress without showing any message.
		if (response.isSuccess()) {
			getView().showSuccessDialog();
		}
		getView().setProgressVisible(false);
	}

	private void onResetError(Throwable throwable) {
		// Returns early when the view is gone; only ANError reaches handleApiError, other failures
		// only hide progress.
		if (!isViewAttached()) {
			return;
		}

		getView().setProgressVisible(false);
		if (throwable instanceof ANError) {
			ANError error = (ANError) throwable;
			handleApiError(error);
		}
	}
}
