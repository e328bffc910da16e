/*
 * Loads the two lists behind the manage-account counts, reduces them to their sizes and writes
 * "Phones (n)" and "Plates (n)" into the view. The request runs off the UI thread and is held in
 * the composite disposable. The view's loading state is shown at the start and hidden on either
 * outcome.
 */
package com.torderel.accountManagement.ui.authenticated.main.manageaccount;

import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import app.map.ParkingService;

import app.vehiclesummary.PhoneAndVehicleSize;

import java.util.List;
import io.reactivex.Observable;

public class ManageAccountPresenter<V extends ManageAccountMvpView> extends BasePresenter<V> implements ManageAccountMvpPresenter<V> {

    public ManageAccountPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Only the list sizes are used, so the element type does not matter.
     */
    private static PhoneAndVehicleSize combineCounts(List phones, List vehicles) {
        return new PhoneAndVehicleSize(phones.size(), vehicles.size());
    }

    /**
     * A phone total of 2 and a vehicle total of 3 give "Phones (2)" and "Plates (3)".
     */
    private void onCountsLoaded(PhoneAndVehicleSize counts) {
        String txtValue = "Phones (" + counts.getTotalPhones() + ")";
        getView().setPhonesTitle(txtValue);
        txtValue = "Plates (" + counts.getTotalVehicles() + ")";
        getView().setVehiclesTitle(txtValue);
        getView().hideLoading2();
    }

    private void onCountsError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading2();
        getView().showServerError();
    }

    @Override
    public void loadCounts() {
        getView().showLoading2();
        // combineLatest emits only after both sources have emitted, then again whenever either one
        // emits, so the titles may update more than once.
        getCompositeDisposable().add(Observable.combineLatest(
                getDataManager().getVehicles(),
                getDataManager().getPlates(),
                ManageAccountPresenter::combineCounts)
                .subscribeOn(getSchedulerProvider().io()) // api request in background thread
                .observeOn(getSchedulerProvider().ui()) // results delivered in UI thread
                .subscribe(this::onCountsLoaded, this::onCountsError));
    }


}
