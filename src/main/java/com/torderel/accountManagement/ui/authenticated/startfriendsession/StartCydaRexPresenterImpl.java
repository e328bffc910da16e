/*
 * Presenter for the start-session form. It validates values passed from the view, runs network
 * calls through the data manager on the io scheduler and delivers results on the ui scheduler. A
 * zone lookup pairs the zone's cost data with the account balance, pushes the zone details and the
 * last entry's end time to the view, and warns when the balance is below that entry's cost.
 * Starting a session sends the request and passes the response through an account-status check. On
 * success it records the session id and closes the view. Every result handler first checks that
 * the view is still attached.
 */
package com.torderel.accountManagement.ui.authenticated.startfriendsession;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import java.text.ParseException;
import java.util.Arrays;

import app.util.AppUtils;

import balance.BalanceResponse;

import cydarex.CydaRexRequest;
import cydarex.CydaRexResponse;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;

import parking.ParkingCostResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import scheduler.SchedulerProvider;

/**
 * Start friend session presenter implementation.
 */

public class StartCydaRexPresenterImpl<V extends StartCydaRexView> extends BasePresenter<V>
implements StartCydaRexPresenter<V> {

    /**
     * Start friend session presenter constructor.
     *  @param dataManager Data manager.
     * @param schedulerProvider Scheduler provider.
     * @param compositeDisposable Composite disposable for the presenter.
     */

    public StartCydaRexPresenterImpl(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    private void lookupZone(String zoneNumber) {
        // Progress is switched on here and switched off again in both handleZoneResult and
        // handleZoneError.
        getView().setProgressVisible(true);
        // zipWith waits for both getCardDetails and getRates to emit and pairs them; the pair is
        // read as zone cost data and balance.
        getCompositeDisposable().add(getDataManager().getCardDetails(zoneNumber)
                .zipWith(getDataManager().getRates(), Pair::create)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handleZoneResult, this::handleZoneError));
    }

    /**
     * A ParseException thrown here is routed by RxJava to handleZoneError, which hides progress.
     */
    private void handleZoneResult(Pair<ParkingCostResponse, BalanceResponse> result) throws ParseException {
        if (!isViewAttached())
            return;

        ParkingCostResponse parkingCostResponse = result.first;
        if (parkingCostResponse != null) {
            if (parkingCostResponse.getDurations().size() > 0) {
                // Zone details
                getView().showZoneNumber(parkingCostResponse.getZoneNumber());
                getView().showZoneAddress(parkingCostResponse.getAddress());

                // Zone duration list
                int lastPos = parkingCostResponse.getDurations().size() - 1;
                String newDuration = parkingCostResponse.getDurations().get(lastPos).toString();
                getView().showZoneDurations(parkingCostResponse.getDurations());
                String endTime = AppUtils.INSTANCE.formatIso8601(parkingCostResponse.getDurations()
                        .get(parkingCostResponse.getDurations().size() - 1).getEndTime());
                getView().showEndTime(endTime);

                BalanceResponse currentBalance = result.second;
                // Takes the text between the first '(' and the first ')' of the entry's label, so
                // the label must contain both. For a label like 'A (3.00)' the amount parsed is
                // 3.00.
                String amount = newDuration.substring(newDuration.indexOf("(") + 1, newDuration.indexOf(")"));
                double getTotalDouble = AppUtils.INSTANCE.parseBalance(amount);
                // A shortfall only shows the dialog; the durations stay on screen.
                if (currentBalance.getBalance() < getTotalDouble)
                    getView().showLackingFunds();
            } else {
                getView().showError("You cannot park in this zone. Please check signage.");
            }
        } else {
            getView().showError("You cannot park in this zone at this time. Please check signage.");
        }

        getView().setProgressVisible(false);
        getView().showMainContent();
    }

    private void handleZoneError(Throwable throwable) {
        if (!isViewAttached())
            return;
        getView().setProgressVisible(false);
        getView().showMainContent();
        // Only ANError failures get an API error message; any other error just ends the progress
        // state.
        if (throwable instanceof ANError)
            handleApiError((ANError) throwable);
    }


    private static ObservableSource wrapResponse(CydaRexResponse response, Boolean shouldRun) {
        return Observable.just(response);
    }

    private ObservableSource<CydaRexResponse> checkSessionStatus(CydaRexResponse response) {
        Boolean hasActiveSession = response.getSessionId() != 0;
        // A non-zero session id triggers checkAccountStatus, and a zero id skips the call. Each
        // item emitted is the original response, through wrapResponse, and a failed status check
        // also falls back to it.
        return (hasActiveSession ? getDataManager().checkAccountStatus() : Observable.just(hasActiveSession)).flatMap(
                res -> StartCydaRexPresenterImpl.wrapResponse(response, res))
                .onErrorResumeNext(Observable.just(response));
    }

    private void handleStartResult(String licencePlate, CydaRexResponse response) {
        if (!isViewAttached())
            return;

        // A non-zero session id counts as started; zero is treated as failure, and the response
        // message is shown.
        if (response.getSessionId() != 0) {
            // The session id is stored as pending, and the plate is passed to setLanguage, before
            // the view finishes.
            getDataManager().setPendingCydaRexId(response.getSessionId());
            getDataManager().setLanguage(licencePlate);
            getView().logStartSessionEvent();
            getView().showError("A friend session was started successfully.");
            getView().finishWithSuccess();
        } else {
            getView().showError(response.getMessage());
        }

        getView().setProgressVisible(false);
    }

    private void handleStartError(Throwable error) {
        // The pending id is reset before the attachment check, so it is cleared even if the screen
        // has gone.
        getDataManager().setPendingCydaRexId(0);
        if (!isViewAttached())
            return;
        getView().setProgressVisible(false);
        if (error instanceof ANError) {
            ANError anError = (ANError) error;
            // An error body mentioning resources/pbp is reported as an invalid zone; other API
            // errors go to the generic handler.
            if (anError.getErrorBody() != null && anError.getErrorBody().contains("resources/pbp")) {
                getView().showError("The zone entered is invalid.");
            } else
                handleApiError(anError);
        }
    }

    private void startSession(long startTime, long endTime, String licencePlate, String zone, double getTotalDouble) {
        getView().setProgressVisible(true);
        // Reset before the request, so an id from an earlier attempt is not kept if this one
        // fails.
        getDataManager().setPendingCydaRexId(0);
        getCompositeDisposable().add(getDataManager().saveRate(new CydaRexRequest(startTime, endTime,
                getDataManager().getAccountId(), licencePlate, zone, getTotalDouble))
                .flatMap(this::checkSessionStatus)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> handleStartResult(licencePlate, response), this::handleStartError));
    }

    @Override
    public void validateAndStartSession(long startTime, long endTime, String licencePlate, String zone,
                                        double totalCost, TextView txtErrorZone, TextView txtErrorLicencePlate) {
        // Checks stop at the first failure, in this order: empty plate, plate with special
        // characters, empty zone. The time and cost arguments are not checked here.
        if (licencePlate.equals("")) {
            txtErrorLicencePlate.setText(R.string.empty_plate);
            txtErrorLicencePlate.setVisibility(View.VISIBLE);
        } else if (AppUtils.INSTANCE.containsSpecialChars(licencePlate)) {
            txtErrorLicencePlate.setText(R.string.plate_contains_special_characters);
            txtErrorLicencePlate.setVisibility(View.VISIBLE);
        } else if (zone.equals("")) {
            txtErrorZone.setText(R.string.empty_zone_number);
            txtErrorZone.setVisibility(View.VISIBLE);
        } else
            startSession(startTime, endTime, licencePlate, zone, totalCost);
    }

    @Override
    public void loadLastZoneNumber() {
        String zoneNumber = getDataManager().getZoneNumber();
        getView().showZoneNumber(zoneNumber);
    }

    @Override
    public void attachView(V baseView) {
        super.attachView(baseView);
        String[] permissions = getDataManager().getPermissions();
        // Plate suggestions come from getPermissions; a null or empty array sends nothing to the
        // view.
        if (permissions != null && permissions.length > 0) {
            getView().showPlateSuggestions(Arrays.asList(permissions));
        }
    }

    @Override
    public void validateZoneNumber(String zoneNumber, TextView txtErrorZone) {
        // The activity calls this only once the field holds four characters, so from there the
        // empty branch is not reached.
        if (zoneNumber.isEmpty()) {
            txtErrorZone.setText(R.string.empty_zone_number);
            txtErrorZone.setVisibility(View.VISIBLE);
        } else {
            txtErrorZone.setVisibility(View.INVISIBLE);
            lookupZone(zoneNumber);
        }
    }

    @Override
    public void updateEndTime(String duration, String isoDuration) {
        try {
            // If the end time cannot be parsed, the previous end time stays on screen.
            String endTime = AppUtils.INSTANCE.formatIso8601(isoDuration);
            getView().showEndTime(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
