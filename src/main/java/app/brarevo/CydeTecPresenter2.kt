/*
 * Loads nearby vendors for the attached view. It checks location permission and provider
 * availability through the view, subscribes to the view's position stream, asks the parking
 * service for nearby businesses at each position using the account email, and pushes either the
 * list or a message back to the view. The last list is kept so a later tap index can be resolved
 * to a business, and a flag remembers whether permission was already asked for. Every subscription
 * lives in the shared composite disposable, which is cleared before each load, on detach and on
 * resume.
 */
package app.brarevo

import com.androidnetworking.error.ANError
import com.torderel.accountManagement.ui.base.BasePresenter
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import deals.Business
import app.rx.disposedBy
import app.rx.rppOn401RefreshTokenAndRetry
import scheduler.SchedulerProvider
import app.map.ParkingService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class CydeTecPresenter2<V : CydeTecView>(
        dataManager: ParkingService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CydeTecPresenter<V> {

    /**
     * Holds the last successful result, empty lists included; stays null until the first response,
     * so taps before then select nothing.
     */
    private var vendors: List<Business>? = null
    /**
     * Set after the first pass through the missing-permission branch and never reset here. On a
     * later pass without a rationale, the unavailable message is shown instead of asking again.
     */
    private var permissionRequested = false

    /**
     * The attached view (BasePresenter.getView()).
     */
    private val iView get() = view


    override fun onLocationUnavailable() {
        iView.hideLoading()
        iView.message = iView.locationUnavailableMessage
    }

    override fun setSelectedIndex(index: Int) {
        vendors?.let {
            // An index equal to or beyond the list size is ignored, e.g. index 3 with 3 vendors.
            if (it.size > index) {
                iView?.listener()?.onVendorSelected(it[index])
            }
        }
    }

    override fun onLocationPermissionResult(granted: Boolean) {
        if (!isViewAttached) {
            return
        }

        if (granted) {
            loadVendors()
        } else {
            iView.hideLoading()

            iView.message = iView.locationUnavailableMessage
        }
    }

    private fun loadVendors() {
        // Drops any earlier location subscription so only one request chain is live; otherwise
        // each refresh would add another subscriber to the same position stream.
        compositeDisposable.clear()
        if (!isViewAttached) {
            return
        }
        iView.stopLocationUpdates()
        iView.showLoading()
        if (!iView.hasLocationPermission) {
            if (iView.shouldShowPermissionRationale) {
                iView.showPermissionRationale()
            } else {
                if (permissionRequested)
                {
                    iView.hideLoading()

                    iView.message = iView.locationUnavailableMessage
                } else
                    iView.requestLocationPermission()

            }
            // Reached after showing the rationale as well as after requesting, so either path
            // counts as having asked.
            permissionRequested = true
            return
        }
        if (!iView.isFineLocationAvailable) {
            iView.hideLoading()

            iView.message = iView.locationUnavailableMessage
            return
        }

        // The view's stream does not replay, so only positions emitted after this subscription is
        // made reach the request below.
        iView.startLocationUpdates()

        // Every emitted position triggers a new parking request. Updates are stopped only after a
        // non-empty result, so empty results keep requests coming with each new position.
        iView.getLocation()
                .observeOn(schedulerProvider.io())
                .flatMap { position ->
                    dataManager.getNearbyParking(position.first, position.second, dataManager.credentials.email)
                }
                .rppOn401RefreshTokenAndRetry(dataManager.isAccountActive()).observeOn(schedulerProvider.ui())
                .subscribe(Consumer { vendors: List<Business> ->
                    if (!isViewAttached) {
                        return@Consumer
                    }

                    this.vendors = vendors
                    iView.hideLoading()

                    // With no vendors, assigning the view's own message shows the fragment's fixed
                    // no-deals text, because its getter always returns that string.
                    if (vendors.size > 0) {
                        iView.stopLocationUpdates()

                        iView.showVendors(vendors)
                    } else
                        iView.message = iView.message


                }, Consumer { t: Throwable? ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    iView.stopLocationUpdates()

                    iView.hideLoading()
                    // Errors that are not network errors, such as a failure in the position
                    // stream, are reported as location being unavailable.
                    if (t is ANError) {
                        // Code 551: show the "message" field of the JSON error body
                        if (t.errorCode == 551) {
                            try {
                                val json = GsonBuilder().create().fromJson<JsonObject>(t.errorBody, JsonObject::class.java)
                                iView.message = json.get("message").asString
                            } catch (e: Exception) {
                                // Falls back to the fixed no-deals text when the body is not JSON
                                // or has no string message field.
                                iView.message = iView.message
                            }

                        } else
                            handleApiError(t)
                    } else {
                        iView.message = iView.locationUnavailableMessage
                    }
                }).disposedBy(compositeDisposable)
    }

    override fun onRationaleAccepted() {
        if (!isViewAttached) {
            return
        }
        iView.requestLocationPermission()

    }

    override fun detachView() {
        compositeDisposable.clear()
        iView.stopLocationUpdates()
        iView.hideLoading()

    }

    override fun refresh() {
        loadVendors()
    }

    /**
     * The fragment calls this from onStop, so stopping cancels any pending location request.
     */
    override fun onViewResume(IView: V) {
        super.onViewResume(IView)

        compositeDisposable.clear()
    }

    /**
     * The fragment calls this from onStart, so every start runs the full permission and location
     * check and a fresh load.
     */
    override fun onViewPause(IView: V) {
        super.onViewPause(IView)

        loadVendors()
    }
}
