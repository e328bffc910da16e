/*
 * Presenter that answers loadPayMachine by passing a fixed address to the attached view's loadUrl.
 * It sends the services it receives on to BasePresenter.
 */
package com.torderel.accountManagement.ui.unauthenticated.vpm;

import com.torderel.accountManagement.ui.base.BasePresenter;

import scheduler.SchedulerProvider;

import app.map.ParkingService;
import io.reactivex.disposables.CompositeDisposable;

public class VirtualPayMachinePresenterImpl<V extends VirtualPayMachineView> extends BasePresenter<V>
        implements VirtualPayMachinePresenter<V> {

    /*
    * Constructor
    * */
    public VirtualPayMachinePresenterImpl(ParkingService parkingService,
                                          SchedulerProvider schedulerProvider,
                                          CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    /*
    * Interface's Implementation
    * */
    @Override
    public void loadPayMachine() {
        String url = "https://vpm.example";
        // Expects a view to be attached already, since the address goes straight to getView().
        getView().loadUrl(url);
    }
}
