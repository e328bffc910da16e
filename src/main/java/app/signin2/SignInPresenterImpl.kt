/*
 * Runs sign-in: signIn shows progress, sends the credentials through universalLogin with the
 * presenter's scheduler provider, and adds the subscription to the shared CompositeDisposable. On
 * success a TokenCipher encrypts the password, the session is saved, and then the view is sent
 * home or to the change-password flow. On failure the main content is shown again, and only an
 * ANError goes to handleApiError.
 */
package app.signin2

import app.login.Credentials
import app.login.LoginResponse
import app.map.ParkingService
import app.rx.disposedBy
import app.rx.subscribeOnIOandObserveOnMainThread
import com.androidnetworking.error.ANError
import com.torderel.accountManagement.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import model.UserCredentials
import scheduler.SchedulerProvider
import security.TokenCipher

/**
 * Signs in through ParkingService's login call and saves the session the way BasePresenter's
 * re-login does; the stored password is encrypted with a key derived from it (as after sign-up).
 */
class SignInPresenterImpl<V : SignInView>(dataManager: ParkingService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SignInPresenter<V> {

    override fun signIn(usernameOrId: String, password: String) {
        // Without an attached view no request is sent and no progress is shown.
        if (!isViewAttached()) return

        view!!.setProgressVisible(true)

        dataManager
                .universalLogin(Credentials(usernameOrId, password))
                .subscribeOnIOandObserveOnMainThread(schedulerProvider)
                .subscribe({ response -> onSignInSuccess(usernameOrId, password, response) },
                        { throwable -> onSignInError(throwable) })
                .disposedBy(compositeDisposable)
    }

    private fun onSignInSuccess(usernameOrId: String, password: String, response: LoginResponse) {
        // The cipher gets the password and is prepared before its token, the encrypted password
        // and the key are read.
        val tokenCipher = TokenCipher()
        tokenCipher.setPassword(password)
        tokenCipher.prepare()
        val token = tokenCipher.token
        val encodedPassword = tokenCipher.encrypt(password)
        val key = tokenCipher.key

        // Saved before the attachment check, so the session is kept even if the view has gone by
        // the time the reply arrives.
        dataManager.saveSession(UserCredentials(usernameOrId, encodedPassword, key, token),
                response.authToken,
                ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER,
                response.expires,
                response.companyId,
                response.userName,
                response.rppToken,
                response.token,
                response.hasParkPlus(),
                response.hasValidPassword())

        if (!isViewAttached()) return
        view!!.setProgressVisible(false)
        // The flag stored with the session also picks the route: home when it is valid, otherwise
        // the change-password prompt followed by its explanation.
        if (response.hasValidPassword()) {
            view!!.navigateToHome()
        } else {
            view!!.onChangePassword()
            view!!.onInfoClick()
        }
    }

    private fun onSignInError(throwable: Throwable) {
        if (!isViewAttached()) return
        view!!.showMainContent()
        view!!.setProgressVisible(false)
        // Errors that are not ANError only restore the content and hide progress; no message is
        // shown.
        if (throwable is ANError) {
            handleApiError(throwable)
        }
    }
}
