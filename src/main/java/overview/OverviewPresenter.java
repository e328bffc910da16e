/*
 * Presenter for the overview screen with no behaviour of its own; everything it does comes from
 * BasePresenter.
 */
package overview;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Implementation ScreenModule binds to OverviewMvpPresenter; it adds nothing to BasePresenter.
 */
public class OverviewPresenter<V extends OverviewMvpView> extends BasePresenter<V> implements OverviewMvpPresenter<V> {

    /**
     * Passes the data service, the schedulers and the shared disposable container unchanged to
     * BasePresenter.
     */
    public OverviewPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
