package app.brarevo

import com.torderel.accountManagement.ui.base.BaseView
import deals.Business
import io.reactivex.Observable

/**
 * View side of the local deals screen; the presenter reads message, locationUnavailableMessage and
 * location from it.
 */
interface CydeTecView : BaseView {

	fun listener(): VendorClickListener?

	fun showVendors(businesses: List<Business>)

	fun stopLocationUpdates()

	val isFineLocationAvailable: Boolean

	fun requestLocationPermission()

	fun startLocationUpdates()

	fun showPermissionRationale()

	val locationUnavailableMessage: String

	var message: String

	/**
	 * Emits location as a latitude and longitude pair.
	 */
	fun getLocation(): Observable<Pair<Double, Double>>

	val hasLocationPermission: Boolean

	val shouldShowPermissionRationale: Boolean
}
