/*
 * Loads a zone's HTML for the dialog view and reports the outcome back to it. loadHtml disables
 * the button, then fetches the HTML on the io scheduler and delivers it on the ui scheduler to
 * onHtmlLoaded or onHtmlLoadFailed. Both handlers check again that a view is still attached before
 * touching it. onOkClicked forwards the OK tap to the view.
 */
package com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;

import app.zone.PolylineHtmlResponse;

import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class ZoneHtmlInfoDialogPresenter <V extends ZoneHtmlInfoView> extends BasePresenter<V> implements ZoneHtmlInfoPresenter<V> {

    public ZoneHtmlInfoDialogPresenter(
            ParkingService dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadHtml(String zoneId) {
        // With no view attached, nothing is requested and the button is left as it is.
        if (isViewAttached()) {
            getView().setButtonEnabled(false);
            if (zoneId != null) {
                // The subscription is kept in the presenter's composite disposable.
                getCompositeDisposable().add(getDataManager().fetchPolylineHtml(zoneId).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui()).subscribe(
                            response -> {
                                onHtmlLoaded(response);
                            },
                            throwable -> {
                                onHtmlLoadFailed(throwable);
                            }));
            } else {
                // A null zone skips the request, so the button stays disabled.
                getView().showDialogRes(R.string.api_default_error);
            }
        }
    }

    private void onHtmlLoaded(PolylineHtmlResponse res) {
        if (!isViewAttached()) {
            return;
        }
        getView().showHtml(res.getHtml());
        // Only a successful load enables the OK button.
        getView().setButtonEnabled(true);
    }

    private void onHtmlLoadFailed(Throwable th) {
        if (!isViewAttached()) {
            return;
        }
        getView().showMessage(ZoneHtmlInfoDialog.TAG);
        // ANError, the networking library's error type, goes to the shared API error handling; any
        // other throwable shows the default error dialog.
        if (th instanceof ANError) {
            handleApiError((ANError) th);
        } else {
            getView().showDialogRes(R.string.api_default_error);
        }
    }

    @Override
    public void onOkClicked() {
        if (isViewAttached()) {
            getView().onDialogDismissed();
        }
    }
}
