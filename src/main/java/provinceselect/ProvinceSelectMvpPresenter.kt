/*
 * Presenter contract for the province screen, adding permit submission with plate and province.
 */
package provinceselect

import com.torderel.accountManagement.ui.base.PresenterContract

interface ProvinceSelectMvpPresenter<V: ProvinceSelectMvpView>: PresenterContract<V> {

    fun submitPermit(permitId: String, licencePlate: String, provinceId: String)
}
