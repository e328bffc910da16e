/*
 * Lets the deals presenter read the chosen vendor, then display that vendor and its deals.
 */
package app.cydetec

import com.torderel.accountManagement.ui.base.BaseView
import deals.Business
import deals.Deal

interface CydeTecView : BaseView {

    fun getVendor(): Business

    fun showVendor(vendor: Business)
    fun showDeals(deals: List<Deal>)
}
