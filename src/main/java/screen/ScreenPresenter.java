/*
 * Presenter for this screen with no behaviour of its own; everything it does comes from
 * BasePresenter.
 */
package screen;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Implementation ScreenModule binds to ScreenMvpPresenter; it adds nothing to BasePresenter.
 */
public class ScreenPresenter<V extends ScreenMvpView> extends BasePresenter<V> implements ScreenMvpPresenter<V> {

    /**
     * Passes the data service, the schedulers and the shared disposable container unchanged to
     * BasePresenter.
     */
    public ScreenPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
