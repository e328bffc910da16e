/*
 * Presenter for the Contact Us screen that adds no behaviour of its own; it passes the parking
 * service, scheduler provider and disposable tracker to BasePresenter, typed on BaseView whatever
 * V is.
 */
package com.torderel.accountManagement.ui.common.contactus;

import com.torderel.accountManagement.ui.base.BasePresenter;
import com.torderel.accountManagement.ui.base.BaseView;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public class ContactUsPresenter<V> extends BasePresenter<BaseView> implements ContactUsPresenterContract<V> {

    public ContactUsPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableTracker) {
        super(dataManager, schedulerProvider, disposableTracker);
    }
}
