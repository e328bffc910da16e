/*
 * Presenter for the low-balance dialog with no logic of its own. It only forwards the parking
 * service, scheduler provider and disposable container to BasePresenter, and the dialog handles
 * its buttons without calling it.
 */
package com.torderel.accountManagement.ui.authenticated.lowaccountbalance;

import com.torderel.accountManagement.ui.base.BasePresenter;
import com.torderel.accountManagement.ui.base.BaseView;

import app.map.ParkingService;

import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class LowAccountBalancePresenter<V extends BaseView> extends BasePresenter<V> implements LowAccountBalanceMvpPresenter<V>{

    public LowAccountBalancePresenter(ParkingService parkingService,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

}
