package app.brarevo

import com.torderel.accountManagement.ui.base.BaseView
import deals.Business
import io.reactivex.Observable

/**
 * View side of the local deals screen; the presenter reads query, category and location from it.
 */
interface CydeTecView : BaseView {

	val listener: VendorClickListener

	fun showVendors(businesses: List<Business>)

	fun clearList()

	fun isLoading(): Boolean

	fun hideKeyboard()

	fun showList()

	fun showEmpty()

	fun getCategory(): String

	fun getQuery(): String

	fun setQuery(query: String)

	/**
	 * Emits location as a latitude and longitude pair.
	 */
	val locationFlow: Observable<Pair<Double, Double>>

	fun isLocationEnabled(): Boolean

	fun isSearchActive(): Boolean
}
