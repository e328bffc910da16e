/*
 * Receives the Business that a vendor row reports as selected.
 */
package app.brarevo

import deals.Business

interface VendorClickListener {

	fun onVendorSelected(business: Business)
}
