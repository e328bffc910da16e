/*
 * Presenter for the summary screen with no behaviour of its own; everything it does comes from
 * BasePresenter.
 */
package summary;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Implementation ScreenModule binds to SummaryMvpPresenter; it adds nothing to BasePresenter.
 */
public class SummaryPresenter<V extends SummaryMvpView> extends BasePresenter<V> implements SummaryMvpPresenter<V> {

    /**
     * Passes the data service, the schedulers and the shared disposable container unchanged to
     * BasePresenter.
     */
    public SummaryPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
