/*
 * Presenter for the insufficient-funds dialog that keeps no state; its only action turns an OK
 * click into dismissDialog on the attached view. Unlike the info dialog's presenter, it implements
 * no separate presenter interface, so the dialog holds this concrete type.
 */
package com.torderel.accountManagement.ui.authenticated.lackingfundsdialog;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;

import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class LackingFundsDialogPresenter<V extends LackingFundsMvpView> extends BasePresenter<V> {
    public LackingFundsDialogPresenter(ParkingService parkingService,
                                       SchedulerProvider schedulerProvider,
                                       CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }


    public void onOkClicked() {getView().dismissDialog();}
}
