/*
 * Runs the add-funds requests with RxJava: each one subscribes on the io scheduler, delivers on
 * the ui scheduler and is held in the composite disposable. loadPaymentInfo reads the settings and
 * stores or clears the customer code. addFunds later reads that code to choose between sending an
 * auto-deposit request and sending the view to the payment screen. Error handlers return early
 * when no view is attached and pass ANError failures to handleApiError.
 */
package com.torderel.accountManagement.ui.authenticated.main.account;

import app.callelia.CalleliaDepositResponse;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.map.ParkingService;

import payment.dto.AutoDepositRequest;
import payment.dto.AutoDepositResponse;

public class AddAccountFundsPresenter <V extends AddAccountFundsMvpView>  extends BasePresenter<V> implements AddAccountFundsMvpPresenter<V>{

    public AddAccountFundsPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addFunds(String amt) {
        // A non-null code, stored by onPaymentInfoLoaded for type "M", selects the direct request;
        // a null code sends the unparsed amount text to navigateToPayment.
        String customerCode = getDataManager().getCustomerCode();
        if (customerCode != null) {
            getView().setProgressVisible(true);
            // Every "$" is removed before parsing, so "$25.00" becomes 25.0; any other non-numeric
            // text makes parseDouble throw.
            double amount = Double.parseDouble(amt.replace("$", ""));
            String deviceToken = getDataManager().getDeviceToken();
            AutoDepositRequest request = new AutoDepositRequest(amount, customerCode, deviceToken);
            getCompositeDisposable().add(getDataManager().updateAutoDeposit(request)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(this::onAddFundsSuccess, this::onAddFundsError)
            );
        } else {
            getView().navigateToPayment(amt, AddAccountFundsMvpView.PAYMENT);
        }
    }

    /**
     * The processing notice goes out through the view's showError message, and then progress is
     * hidden.
     */
    private void onAddFundsSuccess(AutoDepositResponse response) {
        getView().showError("Your payment is being processed. You will receive an in app notification once it is completed.");
        getView().setProgressVisible(false);
    }

    /**
     * Only ANError failures get an API error message; other failures just hide progress.
     */
    private void onAddFundsError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    /**
     * The progress shown here is hidden by onPaymentInfoLoaded or onPaymentInfoError.
     */
    @Override
    public void loadPaymentInfo() {
        getView().setProgressVisible(true);
        getCompositeDisposable().add(getDataManager()
                .getSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onPaymentInfoLoaded, this::onPaymentInfoError));
    }

    /**
     * Shows no progress of its own; on success it only shows a toast.
     */
    @Override
    public void sendNativeRequest(String lotId, String type) {
        getCompositeDisposable().add(getDataManager()
                .getLotStatus(lotId, type)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handleNativeResponse, this::handleNativeError));
    }

    private void onPaymentInfoLoaded(AutoDepositResponse response) {
        if (response != null) {
            // Type "N" clears the stored code and "M" stores the response's code, each with its
            // own button text; any other type changes neither. A null response only hides
            // progress. A null operation type throws on equals.
            if (response.getOperationType().equals("N")) {
                getDataManager().setCustomerCode(null);
                getView().setPaymentManagementText("Add payment information");
            } else if (response.getOperationType().equals("M")) {
                getDataManager().setCustomerCode(response.getCustomerCode());
                getView().setPaymentManagementText("Manage payment information");
            }
        }
        getView().setProgressVisible(false);
    }

    /**
     * Hides the progress indicator shown by loadPaymentInfo on this error path.
     */
    private void onPaymentInfoError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProgressVisible(false);
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }
    private void handleNativeResponse(CalleliaDepositResponse response) {
        // Status is compared as the text "true"; any other value shows nothing.
        if (response.getStatus().equals("true")) {
            getView().showToast(response.getMessage());
        }
    }

    private void handleNativeError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProgressVisible(false);
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }



}
