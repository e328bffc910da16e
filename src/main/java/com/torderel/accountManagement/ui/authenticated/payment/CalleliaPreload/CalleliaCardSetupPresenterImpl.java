/*
 * Drives the card setup flow for the payment screen. setupCard asks the data manager for a ticket
 * and, on success, has the view load the checkout page. Once the page reports a completed payment,
 * submitPayment sends a deposit request; its result is shown through the view's message dialog and
 * logged to analytics. Requests run on the io scheduler, results arrive on the ui scheduler, and
 * each subscription is added to the presenter's composite disposable. attachView must run before a
 * payment result arrives, because it creates the analytics instance that handlePaymentResult uses.
 */
package com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload;

import app.callelia.AutoDepositPaymentRequest;
import app.callelia.CalleliaDepositResponse;
import app.callelia.CalleliaPreloadResponse;

import android.content.Context;

import app.analytics.SessionEvents;
import app.map.ParkingService;
import scheduler.SchedulerProvider;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.reactivex.disposables.CompositeDisposable;

public class CalleliaCardSetupPresenterImpl<V extends CalleliaPaymentView> extends BasePresenter<V> implements CalleliaPaymentPresenter<V> {
    public CalleliaCardSetupPresenterImpl(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    FirebaseAnalytics firebaseAnalytics;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // The view is the hosting activity, whose context the analytics instance is taken from.
        firebaseAnalytics = FirebaseAnalytics.getInstance((Context) view);
    }

    private void handlePaymentSetupResult(String amount, CalleliaPreloadResponse calleliaResponse) {

        System.out.println(calleliaResponse.getTicket());
        // Success is the string "true" in any letter case; anything else, including "false", gets
        // a retry toast and no page load.
        if(calleliaResponse.getSuccess().equalsIgnoreCase("true")) {
            V view = getView();
            view.loadPaymentPage(amount, calleliaResponse.getTicket());
        } else {
            V view = getView();
            view.showToast("Please Try again..");
        }
    }

    private void handleSetupError(Throwable throwable) {
        // A view that is no longer attached gets no update.
        if (!isViewAttached()) {
            return;
        }

        V view = getView();
        view.setProgressVisible(false);

        // Only network errors from the networking library show a dialog; any other failure just
        // hides the progress indicator and leaves the screen as it is.
        if (throwable instanceof ANError) {
            V view1 = getView();
            view1.showErrorMessage("<div style='text-align:center'><b>Credit Card Set Up Failed</b><br/>We are currently experiencing an unexpected network error. Please try again later. We apologize for the inconvenience. </div>");
        }
    }

    private void handlePaymentResult(CalleliaDepositResponse monerisresponse) {
        // Both outcomes go through showErrorMessage with a non-empty HTML message, so the user
        // sees a dialog whose OK closes the activity; the server message is inserted into the HTML
        // as received.
        if(monerisresponse.getStatus().equalsIgnoreCase("true")) {
            V view = getView();
            view.showErrorMessage("<div style='text-align:center'><b>Credit Card Set Up Successful</b><br/>" + monerisresponse.getMessage()+ " </div>");

            firebaseAnalytics.logEvent(SessionEvents.SessionEventsAccessor.getCreditCardSetupSuccessEvent(), null);
        } else {
            V view = getView();
            view.showErrorMessage("<div style='text-align:center'><b>Credit Card Set Up Failed</b><br/>" + monerisresponse.getMessage()+ " </div>");

            firebaseAnalytics.logEvent(SessionEvents.SessionEventsAccessor.getCreditCardSetupFailedEvent(), null);
        }
    }

    private void handlePaymentError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        V view = getView();
        view.setProgressVisible(false);

        if (throwable instanceof ANError) {
            V view1 = getView();
            view1.showErrorMessage("<div style='text-align:center'><b>Credit Card Set Up Failed</b><br/>We are currently experiencing an unexpected network error. Please try again later. We apologize for the inconvenience. </div>");
        }
    }

    @Override
    public void submitPayment(String amount, String paymentToken) {
        // For example "$12.50" becomes 12.5; a value with other symbols or thousands separators
        // throws NumberFormatException.
        double amountDouble = Double.parseDouble(amount.replace("$",""));
        // balance holds the data manager's user id, which becomes the request's third argument.
        String balance = getDataManager().getUserId();

        // The payment token here is the checkout ticket, which the bridge hands on as
        // paymentToken.
        AutoDepositPaymentRequest autoDepositPaymentRequest = new AutoDepositPaymentRequest(amountDouble, paymentToken, balance, "mobile");

        getCompositeDisposable().add(getDataManager().createBooking(autoDepositPaymentRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handlePaymentResult, this::handlePaymentError));
    }

    @Override
    public void setupCard(String amount, String type) {
        // Fails early when the amount is not a number; the value itself is not used.
        Double.parseDouble(amount.replace("$",""));
        // Only the "payment" type starts a request; any other type returns without touching the
        // view.
        if(type.equalsIgnoreCase("payment")) {
            // The ticket comes from this call with the fixed arguments shown; its response carries
            // the success flag and ticket read in handlePaymentSetupResult.
            getCompositeDisposable().add(getDataManager().getZoneInfo(0.0, "mobile")
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> handlePaymentSetupResult(amount,response), this::handleSetupError));
        }
    }

    @Override
    public void onPaymentCancelled() {
        // An empty message makes the view close without a dialog.
        V view = getView();
        view.showErrorMessage("");
    }
}
