package app.onboarding;

import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import io.reactivex.disposables.CompositeDisposable;
import onboardingmvp.OnboardingView;
import onboardingmvp.Presenter;
import scheduler.SchedulerProvider;

/**
 * Once the pages are done, closes the onboarding screen (Splash has already marked it shown).
 */
public class OnboardingPresenter<V extends OnboardingView> extends BasePresenter<V> implements Presenter<V> {

    public OnboardingPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadContent() {
        if (!isViewAttached()) return;

        getView().onDismiss();
    }
}
