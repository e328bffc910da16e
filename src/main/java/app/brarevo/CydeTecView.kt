package app.brarevo

import com.torderel.accountManagement.ui.base.BaseView
import deals.Business
import io.reactivex.Observable

/**
 * View side of the local deals screen; the presenter reads query, category and location from it.
 */
interface CydeTecView : BaseView {

	fun listener(): VendorClickListener?

	fun showVendors(businesses: List<Business>)

	fun clearList()

	val isLoading: Boolean

	fun hideKeyboard()

	fun showList()

	fun showEmpty()

	val category: String

	var query: String

	/**
	 * Emits location as a latitude and longitude pair.
	 */
	fun getLocation(): Observable<Pair<Double, Double>>

	val isLocationEnabled: Boolean

	val isSearchActive: Boolean
}
