/*
 * Loads and saves the signed-in user's profile through ParkingService, making the calls on the I/O
 * scheduler and running their callbacks on the UI scheduler. loadProfile pushes the returned
 * names, email and opt-in into the view. updateProfile checks the inputs in order and sends them,
 * then stores the returned values locally and asks the view to confirm. Errors go to the base
 * handleApiError, and every subscription joins the shared CompositeDisposable.
 */
package com.torderel.accountManagement.ui.authenticated.profile;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.account.SessionResult;
import app.account.UserInfoResponse;
import app.map.ParkingService;
import model.UserCredentials;
import scheduler.SchedulerProvider;
import app.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V> implements ProfileMvpPresenter<V> {

    public ProfilePresenter(ParkingService dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable
    ) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void updateProfile(String firstName, String lastName, String email, boolean optIn, TextView txtErrorFirstName, TextView txtErrorLastName) {

        // Checks stop at the first failure, in this order: first name, last name, empty email,
        // email format. A name made only of spaces is not empty and passes.
        if (firstName.isEmpty()) {
            txtErrorFirstName.setText(R.string.empty_first_name);
            txtErrorFirstName.setVisibility(View.VISIBLE);
            return;
        }
        if (lastName.isEmpty()) {
            txtErrorLastName.setText(R.string.empty_last_name);
            txtErrorLastName.setVisibility(View.VISIBLE);
            return;
        }

        // Email problems go through showErrorRes on the view, not through a label passed in.
        if (email.isEmpty()) {
            getView().showErrorRes(R.string.empty_userEmail);
            return;
        }
        if (!AppUtils.INSTANCE.isValidEmail(email)) {
            getView().showErrorRes(R.string.invalid_email);
            return;
        }
        getView().setProgressVisible(true);

        getCompositeDisposable()
                .add(getDataManager()
                        .updatePayment(new SessionResult(firstName, lastName, "", "", email, optIn))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onUpdateProfileSuccess, this::onUpdateProfileError));
    }

    @Override
    public void loadProfile() {
        getView().setProgressVisible(true);
        getCompositeDisposable()
                .add(getDataManager().getPaymentMethod()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onLoadProfileSuccess, this::onLoadProfileError));

    }


    private void onUpdateProfileError(final Throwable throwable) {
        if (!isViewAttached()) return;
        getView().setProgressVisible(false);
        getView().showMainContent();
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        } else {
            handleApiError(new ANError(throwable));
        }
    }

    private void onUpdateProfileSuccess(UserInfoResponse userInfoResponse) {
        getView().showMainContent();

        if (userInfoResponse != null) {
            // The stored values come from the server response, not from what was sent.
            getDataManager().setCurrentUserFirstName(userInfoResponse.getFirstName());
            getDataManager().setCurrentUserLastName(userInfoResponse.getLastName());
            getDataManager().setCurrentUserEmail(userInfoResponse.getEmail());
            // The stored credentials are updated too so their email matches the response.
            UserCredentials credentials = getDataManager().getCredentials();
            credentials.setEmail(userInfoResponse.getEmail());
            getDataManager().setCredentials(credentials);

            // Only a non-null response leads to the dialog; with null, progress is hidden and the
            // screen stays open.
            getView().showProfileUpdated();
        }
        getView().setProgressVisible(false);
    }

    private void onLoadProfileError(final Throwable throwable) {
        if (!isViewAttached()) return;
        getView().setProgressVisible(false);
        // Here only an ANError reaches handleApiError; any other throwable just hides progress.
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    private void onLoadProfileSuccess(UserInfoResponse userInfoResponse) {

        getView().setFirstName(userInfoResponse.getFirstName());
        getView().setLastName(userInfoResponse.getLastName());
        getView().setEmail(userInfoResponse.getEmail());
        // The checkbox shows the loaded value, so saving without touching it sends the same opt-in
        // back.
        getView().setOptInChecked(userInfoResponse.isOptIn());

        getView().setProgressVisible(false);
    }
}
