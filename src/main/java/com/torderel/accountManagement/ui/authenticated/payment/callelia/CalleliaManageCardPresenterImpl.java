/*
 * Presenter for the manage-card screen. Each public method starts a request on getDataManager(),
 * passes the SchedulerProvider's io and ui schedulers into the chain, and routes the outcome to a
 * private success or error handler. The chain's result is handed to getCompositeDisposable().a.
 * Success handlers push data into the view. Error handlers return early when no view is attached;
 * otherwise they hide progress and pass network errors to handleApiError.
 */
package com.torderel.accountManagement.ui.authenticated.payment.callelia;

import app.callelia.AutoDepositCardResponse;
import app.callelia.AutoDepositInfoResponse;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;

import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class CalleliaManageCardPresenterImpl<V extends CalleliaManageCardView>
        extends BasePresenter<V>
        implements CalleliaManageCardPresenter<V> {

    public CalleliaManageCardPresenterImpl(ParkingService parkingService,
                                          SchedulerProvider schedulerProvider,
                                          CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    private void onRemoveCardResponse(AutoDepositCardResponse response) {
       // Only operation type "N" produces the confirmation. Any other value ends silently, and the
       // screen stays open because showMessage, whose OK button closes it, is never called.
       if (response.getOperationType().equals("N")){
           V view = getView();
           view.showMessage("<div style='text-align:center'>" +
                   "<b>Credit Card Removed</b><br/> Your credit card information has been removed</div>");
       }
    }

    private void onRemoveCardError(Throwable error) {
        if(!isViewAttached()){
            return;
        }
        getView().setProgressVisible(false);
        // A failure that is not an ANError produces no message; only the progress indicator is
        // hidden.
        if (error instanceof ANError) {
            handleApiError((ANError) error);
        }
    }

    private void onCardInfoResponse(AutoDepositInfoResponse response) {
        V view = getView();
        view.showCardInfo(response);
    }

    /**
     * Same handling as onRemoveCardError: return early when no view is attached, otherwise hide
     * progress and pass only ANError on to handleApiError.
     */
    private void onCardInfoError(Throwable error) {
        if(!isViewAttached()){
            return;
        }
        getView().setProgressVisible(false);
        if (error instanceof ANError) {
            handleApiError((ANError) error);
        }
    }

    @Override
    public void loadCardInfo() {
        // The response lambda feeds onCardInfoResponse, which passes the result straight to
        // showCardInfo.
        getCompositeDisposable().add(getDataManager().getAddressList()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onCardInfoResponse(response),
                        error -> onCardInfoError(error)));
    }

    @Override
    public void removeCard() {
        getCompositeDisposable().add(getDataManager().getBalance()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onRemoveCardResponse(response),
                        error -> onRemoveCardError(error)));
    }
}
