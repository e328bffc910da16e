/*
 * Calls a presenter makes on its view: showing and selecting addresses, confirming a linked
 * session, and opening setup or home.
 */
package rating.ui

import com.torderel.accountManagement.data.network.model.rpp.Address
import com.torderel.accountManagement.ui.base.AccountViewPresenter

interface RppView : AccountViewPresenter {
    fun showAddresses(addresses: List<Address>)
    fun selectAddressAt(index: Int)
    fun openSetup()
    fun openHome()
    fun showSessionLinked()
}
