/*
 * Drives the active-sessions screen: it fetches sessions from ParkingService, deactivates one by
 * id, and handles a session reported as expired, each time keeping a stored session count in step
 * with the list shown. Network calls subscribe on the io scheduler and deliver on the ui
 * scheduler, and their subscriptions are added to the shared CompositeDisposable. Result handlers
 * return early when no view is attached, since a response can arrive after the view has gone.
 */
package app.galtanix;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import cydarex.CheckCydaRexResponse;

import app.pbp.PbpStopResponse;

import java.util.List;

import scheduler.SchedulerProvider;

import app.map.ParkingService;

public class CydaRexPresenter<V extends CydaRexView> extends BasePresenter<V> implements CydaRexMvpPresenter<V> {



    public CydaRexPresenter(ParkingService dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void loadActiveSessions() {
        getView().setProgressVisible(true);
        // Progress is shown before the request; both the success and error handlers hide it again.
        getCompositeDisposable().add(
                getDataManager().getPaymentHistory()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::handleSessionsLoaded, this::handleSessionsError)
        );
    }


    private void handleSessionsLoaded(List<CheckCydaRexResponse> sessions) {
        if (!isViewAttached()) return;

        // Stores the fetched total so later deactivations and expiries can decrement it instead of
        // reloading.
        getDataManager().setNumberOfGaltaNix(sessions.size());

        // Title wording is singular only for exactly one, e.g. 3 sessions gives "3 Active
        // Sessions"; an empty list shows the empty state and no title.
        if (sessions.size() > 0) {
            if (sessions.size() > 1) {
                getView().showTitle(sessions.size() + " Active Sessions");
            } else {
                getView().showTitle("1 Active Session");
            }
            getView().showSessions(sessions);
        } else {
            getView().showEmptyState();
        }
        getView().setProgressVisible(false);
    }


    private void handleSessionsError(Throwable throwable) {
        if (!isViewAttached()) return;
        getView().setProgressVisible(false);
        // Only ANError failures reach handleApiError; any other throwable just hides progress with
        // no message.
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    @Override
    public void deactivateSession(int sessionId, int position, String licencePlate) {
        getView().setProgressVisible(true);
        getCompositeDisposable().add(
                getDataManager().getZone(sessionId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> handleDeactivateResult(position, licencePlate, response),
                                this::handleDeactivateError)
        );
    }


    private void handleDeactivateResult(int position, String licencePlate, PbpStopResponse response) {
        if (!isViewAttached()) return;

        // A non-zero status counts as success; zero shows an error message and leaves both the
        // list and the stored count unchanged.
        if (response.getStatus() != 0) {
            // Decrements the stored count rather than reloading, e.g. stored 3 becomes 2 and the
            // title reads "2 Active Sessions".
            int currentParkingSessions = getDataManager().getNumberOfGaltaNix() - 1;
            getDataManager().setNumberOfGaltaNix(currentParkingSessions);

            getView().removeSessionItem(position);

            String message = "Your friend's session for licence plate: " +
                    licencePlate + " was deactivated successfully.";

            if (currentParkingSessions > 1) {
                getView().showTitle(currentParkingSessions + " Active Sessions");
                getView().showMessage(message);
            } else if (currentParkingSessions == 1) {
                getView().showTitle("1 Active Session");
                getView().showMessage(message);
            } else {
                getView().showError(message);
            }
            // Runs for every non-zero status, whatever count remains.
            getView().showDeactivationSuccess();
        } else {
            getView().showMessage("There was an error stopping your session.");
        }
        getView().setProgressVisible(false);
    }


    private void handleDeactivateError(Throwable throwable) {
        if (!isViewAttached()) return;
        getView().setProgressVisible(false);
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    @Override
    public void onSessionExpired(String licencePlate, int position) {
        // Works only on local state, with no server call, and applies the same title rules as
        // deactivation, e.g. stored 2 becomes 1 and the title reads "1 Active Session".
        if (!isViewAttached()) return;

        int currentParkingSessions = getDataManager().getNumberOfGaltaNix() - 1;
        getDataManager().setNumberOfGaltaNix(currentParkingSessions);

        getView().removeSessionItem(position);

        String message = "Your friend's session for licence plate: " +
                licencePlate + " has expired. If your friend needs more time, please start a new session.";

        if (currentParkingSessions > 1) {
            getView().showTitle(currentParkingSessions + " Active Sessions");
            getView().showMessage(message);
        } else if (currentParkingSessions == 1) {
            getView().showTitle("1 Active Session");
            getView().showMessage(message);
        } else {
            getView().showError(message);
        }
    }
}
