/*
 * Drives the phone screen through RxJava chains on a ParkingService. Loading fetches the phone
 * list, while editing, deleting and choosing a default first make a server call and then fetch the
 * list again. Each fetched list goes through applyPhones, which selects the stored default phone,
 * or the first phone when none matches, and pushes the selection, the items and a counted header
 * to the view. The stored default phone is the shared state; before editing it or choosing another
 * default, a session check is run, and a result carrying a location blocks the change. Most result
 * callbacks return early when the view is detached.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import java.util.List;

import app.map.ParkingService;
import app.meter.DeletePhoneResponse;
import app.meter.Meter;
import app.meter.Phone;
import app.payment.CheckSessionRequest;
import app.payment.PaymentDetails;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Phone presenter
 *
 * @param <V> view
 */
public class PhonePresenterImpl<V extends PhoneMvpView> extends BasePresenter<V> implements PhoneMvpPresenter<V> {

    public PhonePresenterImpl(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Apply new items to {@link PhoneAdapter}
     *
     * @param phones list of items from server
     */
    private void applyPhones(List<Phone> phones) {
        // A null list changes nothing: there is no empty state, no header and no change to the
        // default.
        if (!isViewAttached()) {
            return;
        }

        if (phones != null) {
            if (phones.size() > 0) {
                // Example: if the stored default equals the number at index 2, index 2 is
                // selected; if no number matches, index 0 is selected and its number is saved as
                // the new default.
                String selectedNumber = getDataManager().getDefaultPhone();

                Integer position = null;

                for (int i = 0; i < phones.size(); i++) {
                    Phone phone = phones.get(i);
                    // Every phone must have a non-null number, because equals is called on it.
                    if (phone.getNumber().equals(selectedNumber)) {
                        position = i;
                        break;
                    }
                }
                if (position == null) {
                    position = 0;

                    Phone phone = phones.get(position);
                    selectedNumber = phone.getNumber();
                    getDataManager().setDefaultPhone(selectedNumber);
                }

                getView().selectPhone(position);
                getView().updateDefaultPhone();

                // Read back from the data manager so the displayed value is the default just found
                // or just saved.
                String phone = AppUtils.INSTANCE.formatNationalPhone(getDataManager().getDefaultPhone());
                getView().showDefaultPhone(phone);

                getView().setPhoneItems(phones);
                getView().notifyAdapterChanged();
            } else {
                // With no phones the stored default is cleared, so nothing stays selected while
                // the empty state shows.
                getDataManager().setDefaultPhone(null);
                getView().showEmptyState();
            }

            // showPhones runs for empty and non-empty lists alike. Header example: three phones
            // give "Phones (3)", and none gives "Phones".
            getView().showPhones(phones);
            if (phones.size() == 0) {
                getView().setHeader("Phones");
            } else {
                getView().setHeader("Phones (" + phones.size() + ")");
            }
        }
    }

    @Override
    public void setTitle(String title) {
        getView().setTitle(title);
    }

    @Override
    public void loadPhones() {
        // Progress is hidden by onPhonesLoaded on success or by onLoadError on failure.
        getView().setProgressVisible(true);

        getCompositeDisposable().add(getDataManager()
                .getVehicles()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onPhonesLoaded, this::onLoadError));
    }

    private void onPhonesLoaded(List<Phone> phones) {
        applyPhones(phones);
        getView().setProgressVisible(false);
    }

    private void onLoadError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);

        // Only an ANError is passed to handleApiError; any other throwable just hides the
        // progress.
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    @Override
    public void updatePhone(int id, int position, String nickname, String phoneNumber, String oldPhoneNumber) {
        if (!isViewAttached()) {
            return;
        }

        getView().showMainContent();

        // Only a value whose digitsOnly form is exactly 10 characters long is sent; any other
        // length shows an error, and no request or progress follows.
        final String number = AppUtils.INSTANCE.digitsOnly(phoneNumber);

        if (number.length() != 10) {
            getView().showError("Phone number entered is invalid.");
            return;
        }
        getView().setProgressVisible(true);
        // The empty state shows while the chain runs, and applyPhones replaces it once the list
        // has been fetched again.
        getView().showEmptyState();
        // Step order: defer runs the session check at subscription time; switchMap makes the
        // update request or the local result; onPhoneUpdated runs on the main thread because it
        // touches the view; the chain then returns to io to fetch the list and delivers it on the
        // ui scheduler.
        getCompositeDisposable().add(
                Observable.defer(() -> checkDefaultPhone(oldPhoneNumber))
                        .switchMap(status -> updatePhoneRequest(id, nickname, number, status))
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(pair -> onPhoneUpdated(oldPhoneNumber, pair))
                        .observeOn(Schedulers.io())
                        .switchMap(this::fetchPhonesAfterUpdate)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onUpdateSuccess,
                                this::onUpdateError
                        )
        );
    }
    /**
     * Check if edited number is the default number and if so check if phone session is available
     * for default number to be edited.
     **/
    private ObservableSource<Boolean> checkDefaultPhone(String oldPhoneNumber) {
        // Only an edit to the current default needs the session check; any other number emits true
        // at once, and the update goes ahead.
        if (AppUtils.INSTANCE.digitsOnly(oldPhoneNumber).equals(getDataManager().getDefaultPhone())) {
            CheckSessionRequest request = new CheckSessionRequest(getDataManager().getDefaultPhone());
            // Here updateVehicle with a CheckSessionRequest is the session check, and isUnassigned
            // maps a result without a location to true, which allows the update.
            return getDataManager().updateVehicle(request)
                    .map(PhonePresenterImpl::isUnassigned);
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Update phone.
     * If session is available update phone otherwise don't
     **/
    private ObservableSource<Pair<Boolean, Meter>> updatePhoneRequest(int id, String nickname, String phoneNumber, Boolean canUpdate) {
        // When blocked, false is paired with a locally built Meter instead of calling
        // fetchSessionStatus, so the chain still emits one pair and the list is still fetched
        // again.
        return canUpdate ? Observable.zip(Observable.just(true), getDataManager().fetchSessionStatus(id, nickname, phoneNumber), Pair::new)
                : Observable.zip(Observable.just(false), Observable.just(new Meter(0, null, null, 0L, 0L, null, null)), Pair::new);
    }

    /**
     * Show error message if phone was not updated.
     **/
    private Boolean onPhoneUpdated(String oldPhoneNumber, Pair<Boolean, Meter> result) {
        if (!isViewAttached()) {
            return true;
        }

        // The Pair fields are nullable; throwing here sends a malformed result to onUpdateError.
        if (result.first == null || result.second == null) {
            throw new NullPointerException();
        }
        getView().showMainContent();
        Meter meter = result.second;
        if (result.first) {
            String response = "The following phone number: " + AppUtils.INSTANCE.formatNationalPhone(meter.getNumber()) + " was updated successfully.";
            getView().showError(response);

            // if default number was changed then update it
            if (AppUtils.INSTANCE.digitsOnly(oldPhoneNumber).equals(getDataManager().getDefaultPhone())) {
                getDataManager().setDefaultPhone(AppUtils.INSTANCE.digitsOnly(meter.getNumber()));
            }
        } else {
            getView().showHint(R.string.cant_change_default_phone_during_active_session);
        }
        // The returned value is ignored by fetchPhonesAfterUpdate; it only triggers the refetch,
        // which also runs when the view has detached.
        return true;
    }

    private void onUpdateSuccess(List<Phone> phones) {
        if (!isViewAttached()) {
            return;
        }
        applyPhones(phones);
        getView().setProgressVisible(false);
        getView().updateDefaultPhone();
    }

    private void onUpdateError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);
        // updateDefaultPhone is also called on failure so the view refreshes its default display
        // after a failed edit.
        getView().updateDefaultPhone();

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    private ObservableSource<List<Phone>> fetchPhonesAfterUpdate(Boolean canUpdate) {
        return getDataManager().getVehicles();
    }

    @Override
    public void setDefaultPhone(String phoneNumber, int position) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(true);

        PhonePresenterImpl<V> self = this;
        getCompositeDisposable().add(
                getDataManager().updateVehicle(new CheckSessionRequest(getDataManager().getDefaultPhone()))
                        .map(PhonePresenterImpl::isUnset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> self.onDefaultPhoneSet(phoneNumber, position, status)
                                , this::onSetDefaultError, this::onSetDefaultComplete));
    }

    private void onDefaultPhoneSet(String phoneNumber, int position, Boolean canChange) {
        if (!isViewAttached()) {
            return;
        }

        // When allowed, the digits of the chosen number become the stored default and its row is
        // selected; otherwise a hint is shown. The adapter is refreshed in both cases.
        if (canChange) {
            String number = AppUtils.INSTANCE.digitsOnly(phoneNumber);
            getDataManager().setDefaultPhone(number);
            getView().selectPhone(position);
            getView().showInfoMessage("You have changed the default phone number to: " + phoneNumber + ".");
        } else {
            getView().showHint(R.string.cant_change_default_phone_during_active_session);
        }
        getView().notifyAdapterChanged();
    }

    private static Boolean isUnset(PaymentDetails info) {
        return info.getLocation() == null;
    }

    private void onSetDefaultError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    private void onSetDefaultComplete() {
        if (isViewAttached()) {
            getView().setProgressVisible(false);
        }
    }

    @Override
    public void refresh() {
        loadPhones();
    }

    @Override
    public void deletePhone(int id, int position, String phoneNumber) {
        String number = AppUtils.INSTANCE.digitsOnly(phoneNumber);
        // The current default cannot be deleted; the row's number is compared in digitsOnly form,
        // and a stored default is required here because equals is called on it.
        if (getDataManager().getDefaultPhone().equals(number)) {
            getView().showError("This is your default phone number, please select a different phone number.");
            return;
        }
        getView().setProgressVisible(true);

        getCompositeDisposable().add(
                getDataManager().getParkingRate(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> onDeleteResponse(phoneNumber, response))
                        .observeOn(Schedulers.io())
                        .switchMap(this::fetchPhones)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onDeleteSuccess, this::onDeleteError));
    }

    /**
     * Fetch phones
     *
     * @param canDelete result of the delete step, not used
     * @return list of phones
     */
    private ObservableSource<List<Phone>> fetchPhones(Boolean canDelete) {
        return getDataManager().getVehicles();
    }

    private Boolean onDeleteResponse(String phoneNumber, DeletePhoneResponse response) {
        if (!isViewAttached()) {
            return true;
        }

        // Only the exact text "success" produces the removal message; any other response text is
        // shown as it is.
        if (response.getResponse().equals("success")) {
            String message = "The following phone number " + phoneNumber + " has been removed.";
            getView().showError(message);
        } else {
            getView().showError(response.getResponse());
        }
        return true;
    }

    private void onDeleteSuccess(List<Phone> phones) {
        if (!isViewAttached()) {
            return;
        }

        applyPhones(phones);

        getView().setProgressVisible(false);
    }

    /**
     * Show error message if deleting is not possible
     *
     * @param throwable error
     */
    private void onDeleteError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    /**
     * The same test as isUnset, used by the edit path's session check.
     */
    private static Boolean isUnassigned(PaymentDetails info) {
        return info.getLocation() == null;
    }
}
