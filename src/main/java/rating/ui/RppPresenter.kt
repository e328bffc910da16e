/*
 * Actions that the address screen's view sends to its presenter, typed to an RppView subtype.
 */
package rating.ui

import com.torderel.accountManagement.ui.base.PresenterContract

interface RppPresenter<V : RppView> : PresenterContract<V> {
    fun setDefaultAddress(addressId: String)
    fun retryLoad()
    fun onSessionId(sessionId: String)
    fun onContinue()
    fun onLogout()
    fun onRefresh()
}
