package app.brarevo

import com.torderel.accountManagement.ui.base.BasePresenter

/**
 * Presenter for the local deals screen, bound to a CydeTecView.
 */
interface CydeTecPresenter<in V : CydeTecView> : BasePresenter<V> {

	fun showLoading()

	fun setSelectedIndex(index: Int)

	fun setRefreshing(refreshing: Boolean)

	fun retryLoad()

	fun hideLoading()
}
