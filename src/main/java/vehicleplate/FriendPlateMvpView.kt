/*
 * View contract showing regions as provinces and toggling the submit action.
 */
package vehicleplate

import app.region.Region
import com.torderel.accountManagement.ui.base.BaseView

interface FriendPlateMvpView : BaseView {

    fun showProvinces(provinces: List<Region>)

    fun setSubmitEnabled(isEnabled:Boolean)
}
