package app.brarevo

import com.torderel.accountManagement.ui.base.PresenterContract

/**
 * Presenter for the local deals screen, bound to a CydeTecView.
 */
interface CydeTecPresenter<V : CydeTecView> : PresenterContract<V> {

	fun showLoading()

	fun setSelectedIndex(index: Int)

	fun setRefreshing(refreshing: Boolean)

	fun retryLoad()

	fun hideLoading()
}
