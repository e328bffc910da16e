/*
 * View contract that confirms a module selection or shows the Park Plus dialog.
 */
package modules

import com.torderel.accountManagement.ui.base.BaseView

interface ModuleSelectorMvpView : BaseView {

    fun showModuleSelected()

    fun showParkPlusDialog()

}
