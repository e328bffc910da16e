/*
 * Loads the account-activity report for the current calendar month and passes the sorted results
 * to the view. The request carries the current user id, customer code, session id, the month's
 * first and last dates, and the "html" format. The call runs on the io scheduler and delivers on
 * the ui scheduler. Its subscription is added to compositeDisposable, and the progress indicator
 * is hidden on both success and failure.
 */
package com.torderel.accountManagement.ui.authenticated.report

import app.map.ParkingService
import app.report.ReportRequest
import scheduler.SchedulerProvider
import app.util.AppUtils
import com.androidnetworking.error.ANError
import com.torderel.accountManagement.ui.base.BasePresenter
import java.util.Calendar
import java.util.Date
import io.reactivex.disposables.CompositeDisposable

class AccountReportPresenter<V : AccountReportView> (
	dataManager: ParkingService,
	schedulerProvider: SchedulerProvider,
	compositeDisposable: CompositeDisposable) :
		BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
		AccountReportPresenter2<V> {

	override fun loadReports() {
		// Both dates keep today's time of day, but only the yyyy-MM-dd part is sent. In a
		// leap-year February, getActualMaximum gives 29, so the range is the 1st to the 29th.
		val firstOfCurrentMonth = Calendar.getInstance().apply {
			set(Calendar.DAY_OF_MONTH, 1)
		}
		val lastOfCurrentMonth = Calendar.getInstance().apply {
			set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
		}
		view!!.showReportDate(AppUtils.formatDate(Date(), "MMMM yyyy"))
		val reportRequest = ReportRequest.Parameters(
			dataManager.currentUserId?.toString(),
			AppUtils.formatDate(firstOfCurrentMonth.time, "yyyy-MM-dd"),
			AppUtils.formatDate(lastOfCurrentMonth.time, "yyyy-MM-dd"),
			dataManager.customerCode,
			"html"
		)

		view!!.setProgressVisible(true)

		compositeDisposable.add(dataManager
			.getParkingSessions(ReportRequest("account_activity", dataManager.currentSessionId, reportRequest))
			.subscribeOn(schedulerProvider.io())
			.observeOn(schedulerProvider.ui())
			.subscribe({ accountReportResponses ->
				if (accountReportResponses.isNotEmpty()) {
					// Copies the list into an ArrayList and sorts it by natural order. An empty
					// response skips showReports and leaves the view's current content.
					view!!.showReports(ArrayList(accountReportResponses).apply {
						sort()
					})
				}
				view!!.setProgressVisible(false)
			}, { throwable ->
				if (!isViewAttached) {
					return@subscribe
				}
				view!!.setProgressVisible(false)
				// Network errors from the library go to the shared handler as they are; others
				// are wrapped first so the user still sees an error.
				if (throwable is ANError) {
					handleApiError(throwable)
				} else {
					handleApiError(ANError(throwable))
				}
			})
		)
	}
}
