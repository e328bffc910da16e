/*
 * Loads the deals for the vendor the view supplies and sends them back to the view, once on attach
 * and again on each refresh. The request is subscribed on the IO scheduler and observed on the
 * main thread. Both callbacks re-check isViewAttached, because the view can detach while the
 * request is in flight. Each subscription is added to compositeDisposable.
 */
package app.cydetec

import app.map.ParkingService
import app.rx.disposedBy
import app.rx.subscribeOnIOandObserveOnMainThread
import scheduler.SchedulerProvider
import com.androidnetworking.error.ANError
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class CydeTecPresenter<V : CydeTecView>(dataManager: ParkingService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CydeTecPresenterContract<V> {

    private fun loadDeals() {
        if (isViewAttached()) {

            // The vendor is captured before the request, so showVendor displays the same vendor
            // whose deals were fetched.
            val vendor = view!!.getVendor()

            view!!.showLoading()

            val disposable = dataManager
                    .getFavourites(vendor.id)
                    .subscribeOnIOandObserveOnMainThread(schedulerProvider)
                    .subscribe({ response ->
                        if (isViewAttached()) {
                            view!!.hideLoading()
                            view!!.showDeals(response)
                            view!!.showVendor(vendor)
                        }
                    }, { throwable ->
                        if (isViewAttached()) {
                            // Any error hides the spinner; errors other than ANError are wrapped
                            // so the API error handler can report them.
                            view!!.hideLoading()
                            // A non-ANError throwable is wrapped so that handleApiError receives
                            // an ANError either way.
                            handleApiError(if (throwable is ANError) throwable else ANError(throwable))
                        }
                    })

            disposable.disposedBy(compositeDisposable)
        }
    }

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)
        loadDeals()
    }

    override fun refresh() {
        loadDeals()
    }
}
