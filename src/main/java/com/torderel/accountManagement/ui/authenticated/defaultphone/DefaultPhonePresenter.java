/*
 * Loads the user's phone numbers into a DefaultPhoneMvpView and saves the one picked as the
 * default. loadPhoneNumbers shows loading and fetches the list through getVehicles on the io
 * scheduler. On the ui scheduler it fills the view and shows content; on error it also shows
 * content and passes any ANError to handleApiError. saveDefaultPhone reduces the chosen text to
 * digits, stores it through the data manager and tells the view to report the save and close.
 */
package com.torderel.accountManagement.ui.authenticated.defaultphone;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import app.util.AppUtils;

import scheduler.SchedulerProvider;

import app.map.ParkingService;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultPhonePresenter<V extends DefaultPhoneMvpView> extends BasePresenter<V>
        implements DefaultPhoneMvpPresenter<V> {

    /**
     * <p>Constructor for DefaultPhonePresenter.</p>
     *
     * @param apiService        a {@link app.map.ParkingService} object.
     * @param schedulerProvider a {@link rx.SchedulerProvider} object.
     * @param disposable        CompositeDisposable
     */
    public DefaultPhonePresenter(ParkingService apiService, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(apiService, schedulerProvider, disposable);
    }

    /**
     * The raw List goes straight to setPhoneNumbers, so its element type is not checked here.
     */
    private void handlePhoneNumbers(List list) {
        getView().setPhoneNumbers(list);
        getView().showContent();
    }

    private void handleError(Throwable error) {
        if (!isViewAttached())
        {
            return;
        }
        // Content is shown again on failure so that the loading indicator does not stay up.
        getView().showContent();
        if (error instanceof ANError) {
            handleApiError((ANError) error);
        }
    }

    private void handleSaveSuccess(String phone) {
        getDataManager().setDefaultPhone(phone);
        getView().onDefaultPhoneSaved();
        getView().closeDialog();
    }

    /**
     * Errors from the save stream are dropped.
     */
    private static void ignoreError(Throwable error) {

    }

    /** {@inheritDoc} */
    @Override
    public void saveDefaultPhone(String phone) {
        // The selected text goes through AppUtils.digitsOnly, then is saved and the dialog
        // closed on the main thread. This subscription is not added to the composite disposable.
        Observable.just(AppUtils.INSTANCE.digitsOnly(phone))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSaveSuccess, DefaultPhonePresenter::ignoreError);
    }

    /** {@inheritDoc} */
    @Override
    public void loadPhoneNumbers() {
        // Loading is shown before subscribing, and both result paths call showContent.
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getVehicles()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handlePhoneNumbers,
                        this::handleError));
    }
}
