/*
 * Drives a payment-settings screen: it fetches the saved payment settings, switches automatic
 * reloading on or off, clears a stored card, and hands card setup, editing and management to the
 * view. Each network request goes through the data manager on the io scheduler and delivers on the
 * ui scheduler. It is added to the CompositeDisposable passed in at construction. Successful
 * responses become visibility and enabled flags on the view. The hasCard field keeps the card
 * state from the latest load or removal so callers can read it through hasCard().
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

import com.androidnetworking.error.ANError;

import app.map.ParkingService;
import com.torderel.accountManagement.ui.base.BasePresenter;
import payment.dto.AutoDepositResponse;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class PaymentSettingsPresenter2<V extends PaymentSettingsView> extends BasePresenter<V> implements PaymentSettingsPresenter<V> {

    /**
     * Whether the last loaded settings showed a saved card (operation type "M").
     */
    private boolean hasCard;

    public PaymentSettingsPresenter2(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setupCard(String token) {
        // Passes the token straight to the view with the fixed tag "profile"; no request is made
        // here.
        getView().openSecurePayment(token, "profile");
    }

    @Override
    public void setAutoReload(boolean enabled) {
        // Sends the new choice through setRememberMe; the result is only reported as a message and
        // does not change the view's toggles.
        getCompositeDisposable().add(
                getDataManager().setRememberMe(enabled).subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onAutoPaymentUpdated, this::onAutoPaymentUpdateError));
    }

    private void onAutoPaymentUpdated(AutoDepositResponse response) {
        // A null response shows nothing; otherwise the message uses the server's isAutoDeposit
        // value, not the value that was requested.
        if (response != null) {
            getView().showError("Auto payment settings have been " + (response.isAutoDeposit() ? "enabled." : "disabled."));
        }
    }

    private void onAutoPaymentUpdateError(Throwable throwable) {
        // Errors that arrive while no view is attached are ignored.
        if (!isViewAttached()) {
            return;
        }

        // Only ANError failures are reported, through the base presenter's handleApiError; any
        // other throwable is not shown.
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    @Override
    public void load() {
        // The progress indicator shown here is hidden again in both the success and the error
        // handler.
        getView().setProgressVisible(true);
        getCompositeDisposable().add(getDataManager().getSettings().subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onPaymentSettingsLoaded, this::onPaymentSettingsLoadError));
    }

    private void onPaymentSettingsLoaded(AutoDepositResponse response) {
        if (response != null) {
            // Operation type "N" means no saved card and "M" a saved card; any other value leaves
            // every card control as it was and only hides progress. Example: "M" with
            // isAutoDeposit true shows auto-reload, the edit and remove buttons and the loading
            // view.
            if (response.getOperationType().equals("N")) {
                hasCard = false;
                getView().setAutoReloadVisible(false);
                getView().setAutoReloadEnabled(false);
                getView().setLoadingVisible(false);
                getView().setSetupCardVisible(true);
                getView().setEditCardVisible(false);
                getView().setRemoveCardVisible(false);
                getView().setManageCardVisible(false);
            } else if (response.getOperationType().equals("M")) {
                hasCard = true;
                getView().setAutoReloadVisible(true);
                getView().setAutoReloadEnabled(true);
                // Unlike the other flags in this branch, this one follows the auto-deposit flag,
                // so with a card but auto-deposit off the loading view stays hidden.
                getView().setLoadingVisible(response.isAutoDeposit());
                getView().setSetupCardVisible(false);
                getView().setEditCardVisible(true);
                getView().setRemoveCardVisible(true);
                getView().setManageCardVisible(false);
            }
        }
        // Runs for a null response too, so progress is hidden after every successful call.
        getView().setProgressVisible(false);
    }

    private void onPaymentSettingsLoadError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    @Override
    public void removeCard() {
        getView().setProgressVisible(true);
        // Removal is requested through getDefaultSettings; the response, not the request, decides
        // whether the card counts as removed.
        getCompositeDisposable().add(getDataManager().getDefaultSettings().subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handleCardRemoved, this::onRemoveCardError));
    }

    @Override
    public void manageCard() {
        getView().openManageCreditCard();
    }

    @Override
    public void editCard(String token) {
        // Unlike setupCard, editing opens openCalleliaCardSetup, again tagged "profile".
        getView().openCalleliaCardSetup(token, "profile");
    }

    @Override
    public boolean hasCard() {
        // Reports the last handled load or removal result; it does not ask the server.
        return hasCard;
    }

    private void handleCardRemoved(AutoDepositResponse response) {
        // A null customer code is taken as the card being gone; if a code is still present the
        // controls stay as they were and only progress is hidden.
        if (response.getCustomerCode() == null) {
            hasCard = false;
            getView().setSetupCardVisible(true);
            getView().setEditCardVisible(false);
            getView().setRemoveCardVisible(false);
            getView().setAutoReloadVisible(false);
            getView().setLoadingVisible(false);
            getView().setAutoReloadEnabled(false);
            getView().showError("Your credit card information has been removed.");
        }
        getView().setProgressVisible(false);
    }

    private void onRemoveCardError(Throwable throwable) {
        // Same pattern as the load error handler: ignore when detached, hide progress, report only
        // ANError.
        if (!isViewAttached()) {
            return;
        }

        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }
}
