/*
 * Relays both actions of the info dialog back to the attached view and keeps no state. showInfo
 * passes the text to showDetails unchanged, and onOkClicked calls dismissDialog. The constructor
 * only forwards the parking service, scheduler provider and disposable container to BasePresenter.
 */
package com.torderel.accountManagement.ui.authenticated.genericinfodialog;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;

import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class GenericInfoDialogPresenter<V extends GenericInfoDialogMvpView> extends BasePresenter<V>
        implements GenericInfoDialogMvpPresenter<V> {

    public GenericInfoDialogPresenter(ParkingService mParkingService,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(mParkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onOkClicked(){
        getView().dismissDialog();
    }

    @Override
    public void showInfo(String details){
        getView().showDetails(details);
    }
}
