/*
 * Presenter contract for adding a friend's plate: load provinces, then submit plate, province code
 * and phone.
 */
package vehicleplate

import com.torderel.accountManagement.ui.base.PresenterContract

interface FriendPlateMvpPresenter<V: FriendPlateMvpView>: PresenterContract<V> {

    fun loadProvinces()

    fun addFriendPlate(licencePlate: String, provinceCode: String, phoneNumber: String)
}
