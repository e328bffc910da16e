/*
 * Implements the small-car discount presenter by handing the parking service, scheduler provider
 * and disposable container to BasePresenter; it adds no behaviour beyond what BasePresenter
 * supplies.
 */
package com.torderel.accountManagement.ui.common.smallcardiscount;

import com.torderel.accountManagement.ui.base.BasePresenter;
import com.torderel.accountManagement.ui.base.BaseView;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class SmallCarDiscountPresenterImpl<V extends BaseView> extends BasePresenter<V> implements SmallCarDiscountPresenter<V> {

    public SmallCarDiscountPresenterImpl(ParkingService dataManager, SchedulerProvider provider, CompositeDisposable compositeDisposable) {
        super(dataManager, provider, compositeDisposable);
    }
}
