/*
 * Presenter for a screen that links a session, loads and sorts the user's addresses, and routes to
 * home or setup. Each request goes through ParkingService on the IO scheduler, and its result is
 * handled on the main thread. Every subscription joins the shared compositeDisposable, so
 * retryLoad and onRefresh drop pending work before loading again. A successful load may then show
 * a one-time prompt chosen from dataManager.promptState. Callbacks check isViewAttached because
 * they can arrive after the view has gone.
 */
package rating.ui

import app.map.ParkingService
import app.rx.disposedBy
import app.rx.subscribeOnIOandObserveOnMainThread
import app.rx.rppOn401RefreshTokenAndRetry
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity
import com.torderel.accountManagement.ui.base.AccountViewPresenter
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

class RatingPresenterImpl<V : RppView>(
    dataManager: ParkingService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    RppPresenter<V> {

    /**
     * Set once showPrompt has shown a prompt screen, so later reloads by the same presenter do not
     * show it again.
     */
    private var promptShown = false

    /**
     * The attached view (BasePresenter.getView()); null once detached.
     */
    private val mvpView get() = view

    override fun attachView(view: V) {
        super.attachView(view)
        if (view is AccountViewPresenter) {
            view.setSortOrder(this)
            view.setViewMode(this)
            view.showFilter(this)
        }
    }

    override fun setDefaultAddress(addressId: String) {
        dataManager.userName = addressId
    }

    override fun retryLoad() {
        // Clearing disposes every pending subscription in the shared container, including an
        // onSessionId request, before the fresh load starts.
        compositeDisposable.clear() // in case unfinished requests exist
        loadAddresses()
    }

    override fun onSessionId(sessionId: String) {
        mvpView.setProgressVisible(true)
        // defer calls getPermitStatus anew on each subscription, so any resubscription made by the
        // retry operator builds a new request.
        Observable.defer { dataManager.getPermitStatus(sessionId) }
            .rppOn401RefreshTokenAndRetry(dataManager.isAccountActive())
            .subscribeOnIOandObserveOnMainThread(schedulerProvider)
            .subscribe(
                {
                    if (isViewAttached) {
                        mvpView.showSessionLinked()
                        // Progress stays visible here: loadAddresses turns it on again and hides
                        // it only once addresses arrive or the load fails.
                        loadAddresses()
                    }
                },
                {
                    if (isViewAttached) {
                        mvpView.setProgressVisible(false)
                        mvpView.showDialogRes(R.string.api_default_error)
                    }
                }
            )
            .disposedBy(compositeDisposable)
    }

    override fun onContinue() {
        // With a valid Park Plus the module is set and home opens instead of setup.
        if (dataManager.hasValidParkPlus()) {
            dataManager.setSelectedModule(ModuleSelectorActivity.ModuleType.PARK_PLUS)
            mvpView?.openHome()
        } else {
            mvpView?.openSetup()
        }
    }

    override fun onLogout() {
        dataManager.clearSession()
        mvpView.openHome()
    }

    override fun onRefresh() {
        compositeDisposable.clear() // in case unfinished requests exist
        loadAddresses()
    }

    private fun loadAddresses() {
        mvpView.setProgressVisible(true)
        // A failing account-status check is turned into false so the address request still runs;
        // flatMap ignores the status value and uses it only as a trigger.
        dataManager.checkAccountStatus()
            .onErrorResumeNext(Observable.just(false))
            .flatMap {
                Observable.defer { dataManager.addresses }
                    .rppOn401RefreshTokenAndRetry(dataManager.isAccountActive())
            }
            .subscribeOnIOandObserveOnMainThread(schedulerProvider)
            .subscribe(
                {
                    mvpView.run {
                        if (isViewAttached) {
                            // Only lists with two or more entries are sorted, in place;
                            // compareValues orders by address and puts null addresses first.
                            if (it.size > 1) {
                                it.sortWith(Comparator { lhs, rhs ->
                                    compareValues(
                                        lhs.address,
                                        rhs.address
                                    )
                                })
                            }
                            showAddresses(it)
                            // The stored authToken is matched against address ids after sorting,
                            // so the index refers to the sorted list. For example, sorted ids [b,
                            // a, c] with token c select index 2. With no token or no match,
                            // selectAddressAt is not called.
                            dataManager.authToken?.let { token ->
                                val index = it.indexOfFirst { a -> a.id == token }
                                if (index >= 0) selectAddressAt(index)
                            }
                            setProgressVisible(false)
                            showPrompt()
                        }
                    }
                },
                {
                    if (isViewAttached) {
                        mvpView.setProgressVisible(false)
                        mvpView.showDialogRes(R.string.api_default_error)
                    }
                }
            )
            .disposedBy(compositeDisposable)
    }

    private fun showPrompt() {
        if (!isViewAttached || promptShown) return
        // Each of the three prompt states maps to one view call. Any other state returns without
        // setting promptShown, so a later load can still show a prompt once the state changes.
        when (dataManager.promptState) {
            ParkingService.PromptState.DO_YOU_LIKE_THE_APP_SCREEN -> mvpView.showSummary()
            ParkingService.PromptState.RATE_THE_APP_SCREEN -> mvpView.refresh()
            ParkingService.PromptState.SEND_FEEDBACK_SCREEN -> mvpView.clearFilters()
            else -> return
        }
        promptShown = true
    }
}
