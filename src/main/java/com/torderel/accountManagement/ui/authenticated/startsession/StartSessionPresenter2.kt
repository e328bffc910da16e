/*
 * Drives the start-parking screen: it loads cost details for a zone, starts a session and waits
 * for the user to confirm it. confirmZone sends the start request and may run a login-status
 * check. It then polls the session check every 500 ms while confirmation is still pending, for up
 * to five seconds after the start. Network work runs on the io scheduler, and results come back on
 * the ui scheduler. Each subscription goes into compositeDisposable, and most callbacks return
 * early once the view is gone. initialize replaces the stored session details with an empty
 * Session before it fetches anything.
 */
package com.torderel.accountManagement.ui.authenticated.startsession

import android.graphics.Bitmap
import com.androidnetworking.error.ANError
import app.map.ParkingService
import app.payment.CheckSessionRequest
import app.payment.ParkingSessionRequest
import app.payment.PaymentDetails
import app.util.BitmapLoader
import app.util.ParkingMessages
import app.util.AppUtils
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.joda.time.DateTime
import parking.ParkingCostResponse
import scheduler.SchedulerProvider
import model.Session
import java.util.concurrent.TimeUnit

/**
 * V is the concrete screen type. view, dataManager, compositeDisposable, isViewAttached and
 * handleApiError are used here but inherited from BasePresenter.
 */
class StartSessionPresenter2<V : StartSessionView>(
    dataManager: ParkingService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StartSessionPresenter<V> {

    /**
     * Written only on confirmZone's success path, where it gets the photo path and is then stored
     * with setSessionDetails.
     */
    private val session: Session = Session()

    override fun confirmZone(zone: String, photoPath: String?) {
        if (!isViewAttached) {
            return
        }

        // The button is re-enabled in doFinally whatever the outcome. Progress is hidden only on
        // the error and failed-status paths, because on success the screen finishes.
        view!!.setStartButtonEnabled(false)
        view!!.setProgressVisible(true)

        // Read once per call. startTime anchors the five-second confirmation window for every
        // retry, so retrying does not extend that window.
        val plate = dataManager.getPlate()
        val startTime = DateTime.now()
        val userId: String = dataManager.userId
        compositeDisposable.add(
            dataManager.addVehicle(ParkingSessionRequest(userId, zone, plate, "start"))
                .flatMap(object : Function<PaymentDetails, ObservableSource<out PaymentDetails>> {
                    override fun apply(sessionResponse: PaymentDetails): ObservableSource<out PaymentDetails> {
                        // Both conditions must hold. A success status with any other ivrResponse
                        // skips checkLoginStatus and the confirmation polling, and the
                        // response is passed straight on.
                        val successfulResponse = ParkingMessages.isSuccessfulStatus(sessionResponse)
                                && sessionResponse.ivrResponse == "SUCCESSFUL_ACTIVATION"

                        // When the start was not a successful activation, false is emitted and
                        // ConstantSessionMapper passes the response through unchanged.
                        var postActivationObservable: Observable<Boolean> = Observable.just(successfulResponse)
                        if (successfulResponse) {
                            postActivationObservable = dataManager.checkLoginStatus()
                        }

                        // ConstantSessionMapper ignores the Boolean and re-emits the start
                        // response. switchIfEmpty covers checkLoginStatus completing without a
                        // value, so the response still reaches the next step.
                        return postActivationObservable
                            .flatMap(ConstantSessionMapper(sessionResponse))
                            .switchIfEmpty(Observable.just(sessionResponse))
                    }
                })
                .flatMap(object : Function<PaymentDetails, ObservableSource<out PaymentDetails>> {
                    // Polling happens only after a successful activation. The timer delays each
                    // check by 500 ms, and retryWhen subscribes to the timer again. Example: start
                    // at t=0, a pending confirmation at about t=4.8 s triggers one more check. A
                    // pending confirmation seen at about t=5.1 s reaches the error consumer.
                    override fun apply(startSessionResponse: PaymentDetails): ObservableSource<out PaymentDetails> {
                        if (startSessionResponse.ivrResponse == "SUCCESSFUL_ACTIVATION") {
                            return Observable.timer(500, TimeUnit.MILLISECONDS)
                                .flatMap(object : Function<Long, ObservableSource<out PaymentDetails>> {
                                    override fun apply(it: Long): ObservableSource<out PaymentDetails> {
                                        return dataManager.updateVehicle(CheckSessionRequest(userId))
                                    }
                                })
                                .flatMap(CheckSessionMapper(startSessionResponse))
                                .retryWhen(object :
                                    Function<Observable<Throwable>, ObservableSource<*>> {
                                    override fun apply(it: Observable<Throwable>): ObservableSource<*> {
                                        // Only a pending confirmation is retried, and only until five seconds have passed since the start.
                                        return it.flatMap(object : Function<Throwable, ObservableSource<out Boolean>> {
                                            override fun apply(error: Throwable): ObservableSource<out Boolean> {
                                                if (error is ConfirmationRequiredException) {
                                                    val currentTime = DateTime.now()
                                                    // Before the 5 s mark every confirmation error
                                                    // triggers another 500 ms check. A confirmation
                                                    // error after it ends the chain with that error.
                                                    if (currentTime.isBefore(startTime.millis + 5 * 1000)) {
                                                        return Observable.just(true)
                                                    }
                                                }
                                                // Any other error, such as a failed request, stops
                                                // polling at once and reaches the error consumer.
                                                return Observable.error(error)
                                            }
                                        })
                                    }
                                })
                        }
                        // Other ivrResponse values skip polling, and the start response goes
                        // straight to the subscriber.
                        return Observable.just(startSessionResponse)
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally(object : Action {
                    override fun run() {
                        // Ensure the start button is re-enabled even in cases of failures.
                        if (isViewAttached) {
                            view!!.setStartButtonEnabled(true)
                        }
                    }
                })
                .subscribe(object : Consumer<PaymentDetails> {
                    override fun accept(paymentDetails: PaymentDetails?) {
                        if (!isViewAttached) {
                            return
                        }

                        // The final details are those from the start request, so this is the same
                        // status test made before polling.
                        if (ParkingMessages.isSuccessfulStatus(paymentDetails)) {
                            // Both null and an empty path leave the stored session details
                            // untouched.
                            if (photoPath != null && photoPath != "") {
                                session.setPhotoPath(photoPath)
                                dataManager.setSessionDetails(session)
                            }

                            view!!.logAnalyticsEvent()
                            // The status message goes through showError even on success. Progress
                            // is not hidden here because the screen finishes straight after.
                            view!!.showError(ParkingMessages.getStatusMessage(paymentDetails))
                            view!!.showMainContent()
                            view!!.finishWithOk()
                        } else {
                            // Getting error status on startParkingSession
                            view!!.showError(ParkingMessages.getStatusMessage(paymentDetails))
                            view!!.setProgressVisible(false)
                            view!!.showMainContent()
                        }
                    }
                }, object : Consumer<Throwable> {
                    // A confirmation that times out arrives here as ConfirmationRequiredException,
                    // not ANError. The view is then only restored and shows no message.
                    override fun accept(e: Throwable?) {
                        if (!isViewAttached) {
                            return
                        }
                        view!!.setProgressVisible(false)
                        view!!.showMainContent()

                        if (e is ANError) {
                            handleApiError(e)
                        }
                    }
                })
        )
    }

    /**
     * Clears any stored session first. Fetching happens only when the saved zone number has 1 to 4
     * characters: "1234" is fetched, while "" or "12345" leaves the view untouched.
     */
    override fun initialize() {
        val emptyServiceSession = Session()
        dataManager.setSessionDetails(emptyServiceSession)

        if (dataManager.getZoneNumber() != null && dataManager.getZoneNumber().length > 0 && dataManager.getZoneNumber().length <= 4) {
            if (isViewAttached) {
                // The saved zone is shown straight away. It is replaced by the zone from the
                // response once that arrives with cost entries.
                view!!.setZone(dataManager.getZoneNumber())

                val zone: String = dataManager.getZoneNumber()
                // Handles the response the same way as onZoneChanged.
                compositeDisposable.add(dataManager.getCardDetails(zone)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<ParkingCostResponse> {
                        override fun accept(zoneResponse: ParkingCostResponse?) {
                            // This handler tests view for null, while the error handler tests
                            // isViewAttached.
                            if (view == null) {
                                // The view was detached in the meantime
                                return
                            }

                            if (zoneResponse != null) {
                                // The last cost entry is the one displayed. With three entries,
                                // lastIndex is 2.
                                if (zoneResponse.costDurationArray.size > 0) {
                                    view!!.setZone(zoneResponse.zone)
                                    view!!.setZoneAddress(zoneResponse.address)
                                    val lastIndex: Int = zoneResponse.costDurationArray.size - 1
                                    view!!.setCostDuration(zoneResponse.costDurationArray[lastIndex].toString())
                                    view!!.setEndTime(AppUtils.formatIso8601(zoneResponse.costDurationArray[lastIndex].endTime))

                                    // When the maximum allowed duration is shorter than the last
                                    // entry's, the end time is overwritten. Example: last entry
                                    // 120, maximum 90 shows the recalculated text and the
                                    // maximum's end time.
                                    if (zoneResponse.maxCostDuration.duration < zoneResponse.costDurationArray[lastIndex].duration) {
                                        val maxTimeStr = zoneResponse.maxCostDuration.toString()
                                        view!!.showRecalculatedDuration(maxTimeStr)
                                        view!!.setEndTime(AppUtils.formatIso8601(zoneResponse.maxCostDuration.endTime))
                                    }
                                } else {
                                    view!!.showError("You cannot park in this zone. Please check signage.")
                                }
                            } else {
                                // A null response also clears the info message by passing an empty
                                // string.
                                view!!.showError("You cannot park in this zone at this time.")
                                view!!.showInfoMessage("")
                            }

                            // Runs after every branch above, so the progress indicator is hidden
                            // whether or not the zone is usable.
                            view!!.setProgressVisible(false)
                            view!!.showMainContent()
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(e: Throwable?) {
                            if (!isViewAttached) {
                                return
                            }

                            view!!.setProgressVisible(false)
                            view!!.showMainContent()

                            if (e is ANError) {
                                handleApiError(e)
                            }
                        }
                    }))
            }
        }
    }

    /**
     * Shows progress and fetches the given zone. It does not apply the length check that
     * initialize uses, and it dereferences view without first checking that it is attached.
     */
    override fun onZoneChanged(zone: String) {
        view!!.setProgressVisible(true)
        compositeDisposable.add(dataManager.getCardDetails(zone)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(object : Consumer<ParkingCostResponse> {
                override fun accept(zoneResponse: ParkingCostResponse?) {
                    if (view == null) {
                        // The view was detached in the meantime
                        return
                    }

                    // Check if the response is valid
                    if (zoneResponse != null) {
                        if (zoneResponse.costDurationArray.size > 0) {
                            view!!.setZone(zoneResponse.zone)
                            view!!.setZoneAddress(zoneResponse.address)
                            val lastIndex: Int = zoneResponse.costDurationArray.size - 1
                            view!!.setCostDuration(zoneResponse.costDurationArray[lastIndex].toString())
                            view!!.setEndTime(AppUtils.formatIso8601(zoneResponse.costDurationArray[lastIndex].endTime))

                            if (zoneResponse.maxCostDuration.duration < zoneResponse.costDurationArray[lastIndex].duration) {
                                view!!.showRecalculatedDuration(zoneResponse.maxCostDuration.toString())
                                view!!.setEndTime(AppUtils.formatIso8601(zoneResponse.maxCostDuration.endTime))
                            }
                        } else {
                            view!!.showError("You cannot park in this zone. Please check signage.")
                        }
                    } else {
                        view!!.showError("You cannot park in this zone at this time.")
                        view!!.showInfoMessage("")
                    }

                    view!!.setProgressVisible(false)
                    view!!.showMainContent()
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    if (!isViewAttached) {
                        return
                    }
                    view!!.setProgressVisible(false)
                    view!!.showMainContent()

                    if (e is ANError) {
                        handleApiError(e)
                    }
                }
            }))
    }

    /**
     * Resets only the photo widgets. A path already passed to confirmZone is unaffected.
     */
    override fun clearPhoto() {
        view!!.setImageContainerVisible(false)
        view!!.setTakePhotoVisible(true)
        view!!.setPhoto(null)
    }

    /**
     * The rotated bitmap is loaded on the calling thread. A null path hides the image container
     * but leaves the take-photo control's visibility unchanged.
     */
    override fun onPhotoTaken(photoPath: String?) {
        if (photoPath != null) {
            val photoBitmap: Bitmap = BitmapLoader.loadRotatedBitmap(photoPath)
            view!!.setImageContainerVisible(true)
            view!!.setTakePhotoVisible(false)
            view!!.setPhoto(photoBitmap)
        } else {
            view!!.setImageContainerVisible(false)
        }
    }

    /**
     * CheckSessionMapper raises this signal to ask for another poll. retryWhen tests for it by
     * type, so other errors end the chain.
     */
    class ConfirmationRequiredException : Throwable()

    companion object
}
