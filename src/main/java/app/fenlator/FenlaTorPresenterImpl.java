/*
 * Implements the map screen presenter. It passes the parking service, scheduler provider and
 * disposables up to BasePresenter, and on showMap it tells the attached view to add its map
 * fragment.
 */
package app.fenlator;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

public class FenlaTorPresenterImpl<V extends FenlaTorView> extends BasePresenter<V>
        implements FenlaTorPresenter<V> {

    public FenlaTorPresenterImpl(
            ParkingService parkingService,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showMap() {
        getView().addMapFragment();
    }
}
