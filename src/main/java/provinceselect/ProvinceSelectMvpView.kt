/*
 * Contract the province presenter drives: show provinces and saved plates, report an added permit,
 * then close.
 */
package provinceselect

import com.torderel.accountManagement.data.network.model.rpp.Province
import com.torderel.accountManagement.ui.base.BaseView

interface ProvinceSelectMvpView : BaseView {

    fun showProvinces(provinces: List<Province>)

    fun showFriendsPlates(plats: Array<String>)

    fun finish()

    fun onPermitAdded()
}
