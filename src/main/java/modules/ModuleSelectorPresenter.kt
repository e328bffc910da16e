package modules

import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity
import com.torderel.accountManagement.ui.base.BasePresenter
import app.map.ParkingService
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ModuleSelectorPresenter<V : ModuleSelectorMvpView> constructor(dataManager: ParkingService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ModuleSelectorMvpPresenter<V> {

    /**
     * Records RPP as the selected module and only updates the view when one is attached.
     */
    override fun onModuleOneSelected() {

        dataManager.setSelectedModule(ModuleSelectorActivity.ModuleType.RPP)
        if (isViewAttached) view!!.showModuleSelected()

    }

    override fun onModuleTwoSelected() {

        // Clears the session instead of recording a module; the view is dereferenced without an
        // attachment check, so it must be attached here.
        dataManager.clearSession()
        view!!.showModuleSelected()

    }

    override fun onParkPlusSelected() {

        // The module is switched to Park Plus only when the account has a valid Park Plus;
        // otherwise the dialog is shown and the selection is left unchanged.
        if (dataManager.hasValidParkPlus())
        {
            dataManager.setSelectedModule(ModuleSelectorActivity.ModuleType.PARK_PLUS)
            if (isViewAttached) view!!.showModuleSelected()
        }
        else
            view?.showParkPlusDialog()

    }

}
