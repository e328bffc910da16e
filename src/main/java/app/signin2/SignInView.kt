package app.signin2

import com.torderel.accountManagement.ui.base.BaseView

/**
 * What the sign-in presenter asks of the Login screen.
 */
interface SignInView : BaseView {
    fun onBackRequested()

    /**
     * The account signed in but its password must be changed first.
     */
    fun onChangePassword()

    /**
     * Tells the user why the password has to be updated.
     */
    fun onInfoClick()
}
