/*
 * Drives the friend-plate screen: loadProvinces fills the view from dataManager.notifications, and
 * addFriendPlate chains an account check, an optional account request and a second check before
 * enabling submit. Both use subscribeOnIOandObserveOnMainThread and pass their disposables to
 * disposedBy with the shared CompositeDisposable, and callbacks re-read the view so a detached one
 * gets nothing.
 */
package vehicleplate

import app.map.ParkingService
import app.rx.disposedBy
import app.rx.subscribeOnIOandObserveOnMainThread
import com.androidnetworking.error.ANError
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import scheduler.SchedulerProvider

class FriendPlatePresenter<V : FriendPlateMvpView>(
        dataManager: ParkingService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
        FriendPlateMvpPresenter<V> {

    override fun loadProvinces() {
        // With no view attached nothing is subscribed.
        view?.let { currentView ->
            currentView.setProgressVisible(true)
            val disposable = dataManager.notifications
                    .subscribeOnIOandObserveOnMainThread(schedulerProvider)
                    .subscribe({ provinces ->
                        view?.let {
                            it.showProvinces(provinces)
                            it.setProgressVisible(false)
                        }
                    }, { error ->
                        view?.let {
                            it.setProgressVisible(false)
                            // ANError goes to the base class's handleApiError; any other error
                            // shows the generic message.
                            when (error) {
                                is ANError -> handleApiError(error)
                                else -> it.showErrorRes(R.string.api_default_error)
                            }
                        }
                    })
            disposable.disposedBy(compositeDisposable)
        }
    }

    override fun addFriendPlate(licencePlate: String, provinceCode: String, phoneNumber: String) {
        // Unlike loadProvinces, this subscribes even when no view is attached.
        view?.setProgressVisible(true)

        // Neither flatMap reads its input: each isAccountActive emission starts the next step, and
        // the last isAccountActive result is what reaches subscribe.
        val retrofitObservable = dataManager.isAccountActive()
                .flatMap {
                    when {
                    // With a valid Park Plus the account request is skipped and the chain goes
                    // straight to the second sync.
                    dataManager.hasValidParkPlus() -> Observable.just(true)
                        else -> dataManager.fetchAccountJson(phoneNumber, licencePlate, provinceCode)
                                    }
                }
                .flatMap { dataManager.isAccountActive() }

        val disposable = retrofitObservable.subscribeOnIOandObserveOnMainThread(schedulerProvider)
                .subscribe({
                    // Any emission enables submit; its value is not checked.
                    view?.run {
                        setSubmitEnabled(true)
                    }
                }, { throwable ->
                    view?.let { currentView ->
                        currentView.setProgressVisible(false)
                        // Non-ANError throwables make error null and drop to the generic message
                        // below.
                        val error = throwable as? ANError
                        error?.let {
                            var json: JSONObject? = null
                            try {
                                json = JSONObject(it.errorBody)
                            } catch (ex: Exception) {
                                // body is not JSON; the default error is shown instead
                            }
                            // Null here, from an unparsable body or no message key, triggers the
                            // default below; otherwise showError gets the message text.
                            json?.takeIf { json?.has("message") == true }?.let {
                                it.getString("message")?.let {
                                    currentView.showError(it)
                                }
                            }
                        }
                        ?: currentView.showErrorRes(R.string.api_default_error)
                    }
                })
        disposable.disposedBy(compositeDisposable)
    }
}
