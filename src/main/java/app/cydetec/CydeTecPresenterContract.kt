/*
 * Adds a refresh call to the base presenter contract; CydeTecPresenter implements it by reloading
 * deals.
 */
package app.cydetec

import com.torderel.accountManagement.ui.base.PresenterContract

interface CydeTecPresenterContract<V : CydeTecView> : PresenterContract<V> {

    fun refresh()
}
