/*
 * Keeps the active-sessions button in step with the session list fetched through
 * getPaymentHistory. loadActiveSessions fetches once. startActiveSessionPolling refetches every
 * second until the pending session id appears, the attempt limit is reached or the view detaches,
 * and then reports only the last list. Each handled list sets the stored session count, updates
 * the button text and visibility, and schedules one expiry task per session on a shared Timer.
 * isRefreshing is set while polling and makes the one-shot handlers and expiry callbacks skip
 * their work.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import cydarex.CheckCydaRexResponse;

import app.map.ParkingService;

import scheduler.SchedulerProvider;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;

public class ParkAFriendPresenterImpl<V extends ParkAFriendView> extends BasePresenter<V>
        implements ParkAFriendPresenter<V> {

    /**
     * Shared by all expiry tasks and created lazily; a cancelled Timer accepts no new tasks, so
     * stopTimer nulls it and the next schedule builds a fresh one.
     */
    private Timer expiryTimer;
    /**
     * Set by startActiveSessionPolling and cleared when its result or error is handled; while it
     * is true, onSessionsRefreshed, onRefreshError and onSessionExpired return early.
     */
    private boolean isRefreshing = false;
    /**
     * Counts the responses seen by hasMatchingSession; reset when a poll starts.
     */
    private int pollAttempts = 0;

    private void stopTimer()
    {
        if(expiryTimer != null)
        {
            expiryTimer.cancel();

            expiryTimer = null;
        }
    }

    // Repeats the request one second after each completion
    private static ObservableSource
    pollingInterval(Observable<Object> data){
        // Receives repeatWhen's completion signals; delaying each by 1000 ms delays the
        // resubscribe, and delay runs on RxJava's computation scheduler by default.
        return data.delay(1_000L, TimeUnit.MILLISECONDS);
    }

    // Keeps polling until the newly started session shows up, giving up after five attempts
    private boolean hasMatchingSession(List<CheckCydaRexResponse> sessions){
        int requiredSessionId = getDataManager().getPendingCydaRexId();
        // A pending id of 0 means no session is awaited, so the first response ends the poll.
        if(requiredSessionId == 0) {
            return true;
        }

        // Counted before the limit check: responses 1 to 5 can keep polling, and the 6th returns
        // true whatever it holds, so at most six requests run.
        pollAttempts++;

        if(!isViewAttached() || pollAttempts > 5 ) {
            return true;
        }

        // Returns true as soon as any session id equals the pending id; false keeps takeUntil
        // waiting for the next repeat.
        for(CheckCydaRexResponse session : sessions)
        {
            if(session.getCydaRexId() == requiredSessionId) {
                return true;
            }
        }
        return false;
    }

    private void onActiveSessionsLoaded(List<CheckCydaRexResponse> sessions)
    {
        // Cleared before the view check, so no later poll waits for this session again.
        getDataManager().setPendingCydaRexId(0);

        int numActiveSessions = 0;

        if(!isViewAttached()) {
            return;
        }

        // onSessionExpired decrements this stored count as tasks fire.
        getDataManager().setNumberOfGaltaNix(sessions.size());

        for (CheckCydaRexResponse session : sessions) {
            scheduleSessionExpiry(session);
        }

        // Example: 3 sessions show 3 Active Sessions, and 1 session shows 1 Active Session; both
        // make the button visible.
        if(sessions.size() > 0)
        {
            if(sessions.size() > 1) {
                numActiveSessions = sessions.size();
                getView().setActiveSessionsText(numActiveSessions + " Active Sessions");
                getView().setActiveSessionsVisible(true);
            } else {
                getView().setActiveSessionsText("1 Active Session");
                getView().setActiveSessionsVisible(true);
            }
        } else {
            // An empty result hides the button only if the stored count is also zero;
            // setActiveCydaRexCount has not run for this result, since the view check can
            // return first.
            int count = getDataManager().getNumberOfGaltaNix();
            if(count == 0){
                getView().setActiveSessionsVisible(false);
            }
        }
        isRefreshing = false;
        getView().showLoading(false);
    }

    /**
     * The flag, pending id and expiry tasks are reset before the view check, so even with a
     * detached view the presenter is left idle.
     */
    private void onActiveSessionsError(Throwable e) {
        isRefreshing = false;
        getDataManager().setPendingCydaRexId(0);

        stopTimer();

        if (!isViewAttached()) {
            return;
        }

        getView().setActiveSessionsVisible(false);
        getView().showLoading(false);

        // Only network-library errors go to handleApiError; other throwables just hide the button
        // and the spinner.
        if (e instanceof ANError) {
            handleApiError((ANError) e);
        }
    }

    private void onSessionsRefreshed(List<CheckCydaRexResponse> sessions) {
        // Skipped while a poll is running, so a one-shot result cannot overwrite what the poll
        // shows.
        if (!isViewAttached() || isRefreshing) {
            return;
        }

        getDataManager().setNumberOfGaltaNix(sessions.size());

        for (CheckCydaRexResponse session : sessions) {
            scheduleSessionExpiry(session);
        }

        if (sessions.size() > 1) {
            int numActiveSessions = sessions.size();
            getView().setActiveSessionsText(numActiveSessions + " Active Sessions");
            getView().setActiveSessionsVisible(true);
        } else if (sessions.size() == 1) {
            getView().setActiveSessionsText("1 Active Session");
            getView().setActiveSessionsVisible(true);
        } else {
            getView().setActiveSessionsVisible(false);
        }

        getView().showLoading(false);
    }

    private void onRefreshError(Throwable error) {
        // Skipped during polling for the same reason as onSessionsRefreshed; the poll's own error
        // path is onActiveSessionsError.
        if (!isViewAttached() || isRefreshing) {
            return;
        }

        getView().showLoading(false);

        stopTimer();

        getView().setActiveSessionsVisible(false);

        if (error instanceof ANError) {
            handleApiError((ANError) error);
        }
    }

    @Override
    public void startActiveSessionPolling() {
        getView().showLoading(true);
        getView().setActiveSessionsVisible(false);
        isRefreshing = true;
        // The button is hidden and the timer cancelled first, so counts and expiry tasks from an
        // earlier list do not show during the wait.
        stopTimer();
        pollAttempts = 0;

        // repeatWhen refetches after each completed request. takeUntil completes after the
        // response for which hasMatchingSession is true, and still emits that response.
        // takeLast(1) then passes only that final list to onActiveSessionsLoaded. Requests run on
        // the io scheduler and results are handled on the ui scheduler.
        getCompositeDisposable().add(
                getDataManager().getPaymentHistory()
                        .repeatWhen(ParkAFriendPresenterImpl::pollingInterval)
                        .takeUntil(this::hasMatchingSession)
                        .takeLast(1)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onActiveSessionsLoaded,
                                this::onActiveSessionsError
                        )
        );
    }

    @Override
    public void loadActiveSessions() {
        getView().showLoading(true);
        getView().setActiveSessionsVisible(false);

        // Cancelled first, so rescheduling from the new list does not add a second task for each
        // session that is already scheduled.
        stopTimer();

        getCompositeDisposable().add(
                getDataManager().getPaymentHistory()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onSessionsRefreshed,
                                this::onRefreshError
                        )
        );
    }

    @Override
    public void startSessionForPlate(String licencePlate) {
        // The plate is stored through setZoneNumber before the view is told to open the start
        // options.
        getDataManager().setZoneNumber(licencePlate);

        getView().showStartSessionOptions();
    }

    @Override
    public void stopPolling() {
        stopTimer();

        // With the pending id at 0, hasMatchingSession returns true on the next response of any
        // running poll.
        getDataManager().setPendingCydaRexId(0);
    }

    /**
     * Schedules one task per session on the shared Timer; the delay is clamped at 0 because
     * Timer.schedule rejects negative delays, so a session already past its end fires at once.
     */
    private void scheduleSessionExpiry(CheckCydaRexResponse session)
    {
        String licencePlate = session.getCydaRexPlate();

        if(expiryTimer == null)
        {
            expiryTimer = new Timer();
        }

        expiryTimer.schedule(
                new TimerTask() {
                    // Example: a stored count of 2 becomes 1 and shows 1 Active Session; a count
                    // of 0 becomes -1, is not stored, and hides the button.
                    private void onSessionExpired(String licencePlateNumber) {
                        if (!isViewAttached() || isRefreshing) {
                            return;
                        }

                        getView().showMessage("The session for licence plate: " +
                                licencePlateNumber +
                                " was stopped successfully.");

                        int activeSessions = getDataManager().getNumberOfGaltaNix();

                        activeSessions--;

                        if(activeSessions >= 0) {
                            getDataManager().setNumberOfGaltaNix(activeSessions);
                        }

                        if(activeSessions > 1) {
                            getView().setActiveSessionsText(activeSessions + " Active Sessions");
                        } else if(activeSessions == 1){
                            getView().setActiveSessionsText("1 Active Session");
                        } else {
                            getView().setActiveSessionsVisible(false);
                        }
                    }

                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, so the view work is
                        // posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> onSessionExpired(licencePlate));
                    }
                },
                Math.max(0, session.durationFrom(System.currentTimeMillis()))
        );
    }

    public ParkAFriendPresenterImpl(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
