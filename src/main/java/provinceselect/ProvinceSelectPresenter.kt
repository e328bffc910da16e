/*
 * Drives the province screen: attaching a view loads provinces, and submitPermit posts a permit
 * then fetches addresses. Each request is deferred, wrapped in rppOn401RefreshTokenAndRetry,
 * scheduled by subscribeOnIOandObserveOnMainThread, and its disposable is passed to disposedBy
 * with the shared CompositeDisposable.
 */
package provinceselect

import app.map.ParkingService
import app.rx.disposedBy
import app.rx.subscribeOnIOandObserveOnMainThread
import app.rx.rppOn401RefreshTokenAndRetry
import com.androidnetworking.error.ANError
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import scheduler.SchedulerProvider

class ProvinceSelectPresenter<V : ProvinceSelectMvpView>(
        dataManager: ParkingService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
        ProvinceSelectMvpPresenter<V> {

    override fun attachView(view: V) {
        super.attachView(view)
       view.setProgressVisible(true)
        // defer re-reads dataManager.provinces on each subscription, so any resubscription calls
        // it afresh.
        val retrofitObservable = Observable.defer {
            dataManager.provinces
        }
        val retryObservable = retrofitObservable
                .rppOn401RefreshTokenAndRetry(dataManager.isAccountActive())

        val disposable = retryObservable.subscribeOnIOandObserveOnMainThread(schedulerProvider)
                .subscribe({ provinces ->
                    System.out.print(provinces)
                    // The view is looked up at callback time; if it detached meanwhile, the result
                    // is dropped.
                    this@ProvinceSelectPresenter.view?.let {

                            it.showProvinces(provinces)

                        if (dataManager.permissions != null) {
                            it.showFriendsPlates(dataManager.permissions)
                        }
                        it.setProgressVisible(false)

                    }
                }, {
                    // Any failure shows the generic error string; the throwable is not inspected.
                    this@ProvinceSelectPresenter.view?.let {
                        it.showErrorRes(R.string.api_default_error)
                        it.setProgressVisible(false)
                    }
                })
        disposable.disposedBy(compositeDisposable)
    }

    override fun submitPermit(permitId: String, licencePlate: String, provinceId: String) {
        view.setProgressVisible(true)
        // postFeedback takes plate, permit, province, an order unlike this method's parameters.
        val retrofitObservable = Observable.defer { dataManager.postFeedback(licencePlate, permitId, provinceId) }
        val retryObservable = retrofitObservable
                .rppOn401RefreshTokenAndRetry(dataManager.isAccountActive())

        // After the post succeeds, each address emission is replaced by the post's JSON and an
        // address error resumes with that JSON, so a failed address fetch does not fail the
        // submission.
        var callToSync = retryObservable
                .flatMap { json ->
                    dataManager.addresses
                            .flatMap(SyncSuccessMapper(json))
                            .onErrorResumeNext(SyncErrorMapper(json))
                }

        val disposable = callToSync.subscribeOnIOandObserveOnMainThread(schedulerProvider)
                .subscribe({
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    if (isViewAttached()) {
                        // The plate goes to setDeviceToken between reporting the permit and
                        // closing the view.
                        view.onPermitAdded()
                        dataManager.setDeviceToken(licencePlate)
                        view.finish()
                    }
                }, { throwable ->
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    if (isViewAttached()) {
                        view.setProgressVisible(false)
                        // Any throwable other than ANError makes error null and falls through to
                        // the generic message.
                        val error = throwable as? ANError
                        error?.let {
                            var json: JSONObject? = null
                            try {
                                json = JSONObject(it.errorBody)
                            } catch (ex: Exception) {
                                // body is not JSON; the default error is shown instead
                            }
                            // A null result here, from an unparsable body or no message key,
                            // triggers the default below; a body like {"message":"Plate exists"}
                            // shows that text instead.
                            json?.takeIf { json?.has("message") == true }?.let {
                                it.getString("message")?.let {
                                    view.showError(it)
                                }
                            }
                        }
                                ?: view.showErrorRes(R.string.api_default_error)
                    }
                })

        disposable.disposedBy(compositeDisposable)
    }
}
