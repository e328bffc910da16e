package app.activesession

import com.torderel.accountManagement.ui.base.PresenterContract

/**
 * Presenter of the active-session screen.
 */
interface ActiveSessionPresenter<V : ActiveSessionView> : PresenterContract<V> {

    /**
     * Asks the server for the running session and shows it, or reports that none is running.
     */
    fun toggleSession()

    fun openCydeTec()

    /**
     * Stops the running session (the "stop" counterpart of the start request).
     */
    fun endSession()
}
