package app.brarevo

import com.torderel.accountManagement.ui.base.PresenterContract

/**
 * Presenter for the local deals screen, bound to a CydeTecView.
 */
interface CydeTecPresenter<V : CydeTecView> : PresenterContract<V> {

	fun onLocationUnavailable()

	fun setSelectedIndex(index: Int)

	fun onLocationPermissionResult(granted: Boolean)

	fun onRationaleAccepted()

	fun refresh()
}
