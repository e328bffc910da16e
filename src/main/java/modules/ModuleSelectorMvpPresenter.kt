/*
 * Presenter contract with one handler per selectable option, typed to a ModuleSelectorMvpView.
 */
package modules

import com.torderel.accountManagement.ui.base.PresenterContract

interface ModuleSelectorMvpPresenter<V : ModuleSelectorMvpView> : PresenterContract<V> {

    fun onModuleOneSelected()

    fun onModuleTwoSelected()

    fun onParkPlusSelected()

}
