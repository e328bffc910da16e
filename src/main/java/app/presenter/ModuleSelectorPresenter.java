/*
 * Decides which screen the module selector view shows next, reading and updating state through the
 * data manager inherited from BasePresenter. attachView shows the welcome screen, checkLoginState
 * routes to the next screen, and onDismiss and openParkPlus change stored state. routeToNextScreen
 * has no effect until a view is attached.
 */
package app.presenter;

import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class ModuleSelectorPresenter<V extends ModuleSelectorView> extends BasePresenter<V> implements ModuleSelectorContract<V> {

    public ModuleSelectorPresenter(ParkingService parkingService,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(parkingService, schedulerProvider, compositeDisposable);
    }

    /**
     * The checks run in a fixed order and the first match wins: onboarding not yet shown, then
     * logged out, then invalid password, then the RPP module, and otherwise the module list. For
     * example, a user past onboarding who is logged in, has a valid password and has RPP selected
     * sees permits.
     */
    private void routeToNextScreen() {
        if (!isViewAttached()) {
            return;
        }

        if (!getDataManager().isOnboardingShown()) {
            // The flag is set before sign-in is shown, so this branch is taken only once.
            getDataManager().setOnboardingShown(true);
            getView().showSignIn();
        } else if (getDataManager().getUserLoggedInMode() == ParkingService.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue()) {
            getView().showLoggedOut();
        } else if (!getDataManager().hasValidPassword()) {
            getView().showPasswordPrompt();
        } else if (getDataManager().getSelectedModule() == ModuleSelectorActivity.ModuleType.RPP) {
            // residential permits, chosen on the module selector or the main screen's drawer
            getView().showPermits();
        } else {
            getView().showModules();
        }
    }

    @Override
    public void openParkPlus() {
        // Outside offline mode this method does nothing.
        if (getDataManager().isOfflineMode()) {
            getDataManager().setSelectedModule(ModuleSelectorActivity.ModuleType.PARK_PLUS);
        }
    }

    @Override
    public void checkLoginState() {
        routeToNextScreen();
    }

    @Override
    public void attachView(V view) {
        // super.attachView runs first so that getView returns the view for showWelcome below.
        super.attachView(view);
        // Data stored before version 300009 is reset
        if (getDataManager().getPreferenceVersion() < 300009) {
            getDataManager().clearAll();
            getDataManager().setPreferenceVersion(getDataManager().getLoginModeValue());
        }

        getView().showWelcome();
    }

    @Override
    public void onDismiss() {
        // The session is cleared before the logged-out screen is shown.
        getDataManager().clearSession();
        getView().showLoggedOut();
    }
}
