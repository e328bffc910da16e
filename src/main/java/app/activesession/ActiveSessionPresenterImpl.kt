/*
 * Drives the active-session screen from two server calls: toggleSession checks the default phone's
 * session and, if one is still running, fills the screen, remembers its zone and starts the
 * countdown, while endSession uses that remembered zone to send a stop request. The zone field is
 * the only state carried between them; only a load of a running session sets it, and only a
 * confirmed deactivation clears it. Every reply is handled on the UI scheduler and ignored once
 * the view has detached, and ANError failures are passed to the inherited handleApiError.
 */
package app.activesession

import app.map.ParkingService
import app.payment.CheckSessionRequest
import app.payment.ParkingSessionRequest
import app.payment.PaymentDetails
import app.util.AppUtils
import app.util.ParkingMessages
import com.androidnetworking.error.ANError
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import java.util.Date

/**
 * Loads the user's running parking session (the same check MainPresenterImpl makes) and shows
 * its zone, address, end time, access code, photo and countdown.
 */
open class ActiveSessionPresenterImpl<V : ActiveSessionView>(
        parkingService: ParkingService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(parkingService, schedulerProvider, compositeDisposable), ActiveSessionPresenter<V> {

    /** Zone of the session shown, needed to stop it. */
    private var zone: String? = null

    /**
     * Asks the server again on every call; a second call made before the first reply arrives runs
     * both requests, and each reply redraws the screen.
     */
    override fun toggleSession() {
        compositeDisposable.add(
                dataManager.updateVehicle(CheckSessionRequest(dataManager.defaultPhone))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ onSessionLoaded(it) }, { onSessionError(it) })
        )
    }

    override fun openCydeTec() {
        // The host opens the local deals list (ActiveSessionCallbacks.confirmEndSession -> MainActivity.showCydeTec).
        view?.onEndSessionTapped()
    }

    override fun endSession() {
        // Without a zone from a successful load there is nothing to stop, so the method returns
        // before showing progress or sending anything.
        val sessionZone = zone ?: return
        view?.setProgressVisible(true)
        compositeDisposable.add(
                dataManager.addVehicle(ParkingSessionRequest(dataManager.userId, sessionZone, dataManager.getPlate(), "stop"))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ onSessionEnded(it) }, { onSessionError(it) })
        )
    }

    private fun onSessionEnded(details: PaymentDetails) {
        if (!isViewAttached) {
            return
        }
        view.setProgressVisible(false)
        // The status text is built only when the reply has an ivrResponse; without one, the error
        // shown is empty.
        val message = if (details.ivrResponse != null) ParkingMessages.getStatusMessage(details) else ""
        // Only the exact status SUCCESSFUL_DEACTIVATION counts as stopped; any other value, or
        // null, keeps zone so that endSession can be tried again.
        if (details.ivrResponse != "SUCCESSFUL_DEACTIVATION") {
            view.showError(message)
            return
        }
        view.showInfoMessage(message)
        // Clearing zone turns later endSession calls into no-ops until toggleSession loads a
        // running session again.
        zone = null
        dataManager.sessionDetails?.photoPath?.let { if (it.isNotEmpty()) view.loadPhoto(it) }
        view.setPhotoContainerVisible(false)
        view.trackScreenView()
        view.onSessionToggled(false)
    }

    private fun onSessionLoaded(details: PaymentDetails) {
        if (!isViewAttached) {
            return
        }
        val photoPath = dataManager.sessionDetails?.photoPath
        // Milliseconds left, e.g. an expiry 90,000 ms after now gives 90000, and an expiry in the
        // past gives a negative value.
        val remaining = details.getExpiryDateTime() - System.currentTimeMillis()

        // A session that exists but has run out goes to onSessionExpired; when there is no session
        // at all, the view gets onSessionToggled(false) instead.
        if (details.getActiveSession() == null || remaining <= 0) {
            if (!photoPath.isNullOrEmpty()) {
                view.loadPhoto(photoPath)
            }
            view.setPhotoContainerVisible(false)
            if (details.getActiveSession() != null) {
                view.trackScreenView()
                view.onSessionExpired()
            } else {
                view.onSessionToggled(false)
            }
            return
        }

        // Stored before the address lookup, so endSession still works if that lookup fails.
        zone = details.getLocation()
        view.showZoneNumber(details.getLocation() ?: "")
        // The session details carry no address: it comes from the zone lookup the start screen makes.
        compositeDisposable.add(
                dataManager.getCardDetails(details.getLocation() ?: "")
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ if (isViewAttached) view.showZoneAddress(it.address ?: "") }, { onSessionError(it) })
        )
        // These fields fill at once; the address from the lookup above arrives later and fills its
        // own field.
        view.showZoneDuration(AppUtils.formatCurrency(details.getAmountPaid()))
        // hh:mm a is a 12-hour clock with AM/PM, e.g. an expiry at 14:05 shows as 02:05 PM.
        view.showEndTime(AppUtils.formatDate(Date(details.getExpiryDateTime()), "hh:mm a"))

        val accessCode = details.getAccessCode()
        if (accessCode.isNullOrEmpty()) {
            view.hideAccessCode()
        } else {
            view.showAccessCode(accessCode)
        }

        if (photoPath.isNullOrEmpty()) {
            view.setPhotoContainerVisible(false)
        } else {
            view.showPhoto(photoPath)
            view.setPhotoContainerVisible(true)
        }

        // No countdown is started while the screen is paused; the next toggleSession recomputes
        // remaining from the clock.
        if (!view.isPaused()) {
            view.startCountdown(remaining)
        }
        view.onSessionToggled(true)
    }

    private fun onSessionError(error: Throwable) {
        if (!isViewAttached) {
            return
        }
        view.setProgressVisible(false)
        // Only ANError failures reach handleApiError; any other throwable, such as the
        // NullPointerException from an empty reply, only hides the progress.
        if (error is ANError) {
            handleApiError(error)
        }
    }
}
