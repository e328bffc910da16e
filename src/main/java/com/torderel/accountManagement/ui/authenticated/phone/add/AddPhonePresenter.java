/*
 * Validates a phone entry, sends it to ParkingService on the I/O scheduler and handles the reply
 * on the UI scheduler. A validation failure goes straight to the phone error label passed in, and
 * no request is made. Success may set the default phone and shows a confirmation built from the
 * returned Meter. Failures go to the base handleApiError. The subscription is kept in the shared
 * CompositeDisposable.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import app.meter.Meter;
import scheduler.SchedulerProvider;
import app.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

public class AddPhonePresenter<V extends AddPhoneMvpView> extends BasePresenter<V> implements AddPhoneMvpPresenter<V> {

    public AddPhonePresenter(ParkingService dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable
    ) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void addPhone(String nickName, String phoneNumber, TextView txtErrorNickName, TextView txtErrorPhoneNumber) {
        getView().showMainContent();

        // A null or empty entry stops here with the blank-number message and no request.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            txtErrorPhoneNumber.setText(R.string.blank_phone_number);
            txtErrorPhoneNumber.setVisibility(View.VISIBLE);
            return;
        }
        // The formatting watcher adds punctuation, so '(613) 555-0199' is 14 characters long. The
        // length rule applies to what digitsOnly returns, which must be exactly 10 characters.
        phoneNumber = AppUtils.INSTANCE.digitsOnly(phoneNumber);
        if (phoneNumber.length() != 10) {
            txtErrorPhoneNumber.setText(R.string.invalid_phone_number);
            txtErrorPhoneNumber.setVisibility(View.VISIBLE);
            return;
        }

        // Progress stays on until onAddPhoneSuccess or onAddPhoneError turns it off.
        getView().setProgressVisible(true);
        getCompositeDisposable()
                .add(getDataManager()
                        .fetchSessionStatus(-1,nickName,phoneNumber)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onAddPhoneSuccess, this::onAddPhoneError));
    }

    private void onAddPhoneError(final Throwable throwable) {
        if (!isViewAttached()) return;
        getView().setProgressVisible(false);
        getView().showMainContent();
        // Network errors get handled by the base presenter; other throwables are wrapped so it
        // shows its default error.
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        } else {
            handleApiError(new ANError(throwable));
        }
    }

    private void onAddPhoneSuccess(Meter meter) {

        if (meter != null) {
            // The added number becomes the default only when no default is stored yet, whether the
            // stored value is null or empty; after that, later additions leave it unchanged.
            if (getDataManager().getDefaultPhone() == null || getDataManager().getDefaultPhone().isEmpty()) {
                getDataManager().setDefaultPhone(meter.getNumber());
            }
            // Uses the number from the returned Meter, not the text that was sent.
            String message = "The following phone number: " + AppUtils.INSTANCE.formatNationalPhone(meter.getNumber()) + " has been added.";
            getView().showMessage(message);
        }
        getView().setProgressVisible(false);
        getView().showMainContent();
    }
}
