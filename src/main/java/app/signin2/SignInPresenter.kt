package app.signin2

import com.torderel.accountManagement.ui.base.PresenterContract

/**
 * Sign-in actions of the Login screen.
 */
interface SignInPresenter<V : SignInView> : PresenterContract<V> {
    fun signIn(usernameOrId: String, password: String)
}
