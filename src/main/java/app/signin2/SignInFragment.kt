/*
 * Runs the login screen. onAttach takes the navigation and error callbacks from the host context.
 * onCreateView inflates the layout, injects dependencies, binds views and attaches the presenter,
 * and initViews wires the buttons. Sign-in reads the username-or-ID and password fields and hands
 * both to the presenter. The other buttons forward to host callbacks, toggle the password display
 * or open the payment website. Most handlers go through the callbacks, so onAttach must run before
 * they fire.
 */
package app.signin2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import butterknife.ButterKnife
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseFragment
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragment
import org.droidparts.widget.ClearableEditText

/**
 * Presents the Login screen
 */
class SignInFragment : BaseFragment(), SignInView {

    /**
     * Both are set from the host context in onAttach. Because they are lateinit, any use before
     * attachment throws.
     */
    private lateinit var signInCallbacks: SignInCallbacks
    private lateinit var createAccountCallbacks: CreateAccountFragment.CreateAccountCallbacks

    /**
     * Used by onCreateView and submitSignIn. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signInPresenter: SignInPresenter<SignInView>

    fun onSignInClick() {
        signInCallbacks.onSignIn()
    }

    fun onForgotPasswordClick() {
        signInCallbacks.onForgotPassword()
    }

    override fun onBackRequested() {
        signInCallbacks.onBackRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // The host must implement both interfaces. A failure in either cast is rethrown with a
        // message naming the context.
        try {
            this.signInCallbacks = context as SignInCallbacks
            this.createAccountCallbacks = context as CreateAccountFragment.CreateAccountCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SignInCallbacks")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_login, container, false)

        // When getAppComponent() yields null, injection, view binding and presenter attachment are
        // all skipped, but the inflated view is still returned.
        getAppComponent()?.let { appComponent ->
            appComponent.injectSession(this)
            setUnbinder(ButterKnife.bind(this, rootView))
            signInPresenter.attachView(this)
        }

        return rootView
    }

    override fun initViews(view: View) {
        signInCallbacks.setToolbarTitle("SIGN IN")
        // The create-account button routes to onSignInClick, which forwards to the host's
        // onSignIn.
        view.findViewById<Button>(R.id.create_account_btn).setOnClickListener {
            onSignInClick()
        }
        view.findViewById<Button>(R.id.sign_in_btn).setOnClickListener {
            submitSignIn()
        }
        view.findViewById<Button>(R.id.online_pay_btn).setOnClickListener {
            openWebsite()
        }
        view.findViewById<Button>(R.id.btnForgotPwd).setOnClickListener {
            onForgotPasswordClick()
        }
        view.findViewById<ImageButton>(R.id.btnPasswordVisible).setImageResource(R.drawable.ic_hide_pwd)
        // Local state captured by the click listener below. It starts at "Hide" to match the icon
        // set just above, and each click flips it between "Hide" and "Show" and swaps the icon to
        // match.
        var visible: String = "Hide"
        view.findViewById<ImageButton>(R.id.btnPasswordVisible).setOnClickListener {
            if (visible == "Hide") {
                view.findViewById<ClearableEditText>(R.id.cet_login_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                view.findViewById<ImageButton>(R.id.btnPasswordVisible).setImageResource(R.drawable.ic_show_pwd)
                // Moving the cursor to the end keeps it after the last character once the password
                // display changes.
                view.findViewById<ClearableEditText>(R.id.cet_login_password).setSelection(view.findViewById<ClearableEditText>(R.id.cet_login_password).length())
                visible = "Show"
            } else {
                view.findViewById<ClearableEditText>(R.id.cet_login_password).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                view.findViewById<ImageButton>(R.id.btnPasswordVisible).setImageResource(R.drawable.ic_hide_pwd)
                view.findViewById<ClearableEditText>(R.id.cet_login_password).setSelection(view.findViewById<ClearableEditText>(R.id.cet_login_password).length())
                visible = "Hide"
            }
        }
    }

    fun submitSignIn() {
        // Requires a created view: view!! throws when this is called before onCreateView or after
        // the view is destroyed. The raw text is passed on unchecked.
        val usernameOrId = view!!.findViewById<ClearableEditText>(R.id.et_username_or_id)!!.text.toString()
        val password = view!!.findViewById<ClearableEditText>(R.id.cet_login_password)!!.text.toString()
        signInPresenter.signIn(usernameOrId, password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reminder is shown only when the city equals "calgary", ignoring case
        val city = "edmonton".takeIf { it.equals("calgary", ignoreCase = true) }
        if (city != null) {
            view.findViewById<TextView>(R.id.signInFragment_rpp_reminder).visibility = View.VISIBLE
        }
    }

    fun openWebsite() {
        val website = "https://online-payment.example"
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(website))
        startActivity(browserIntent)
    }

    override fun onChangePassword() {
        signInCallbacks.setToolbarTitle("Change Password")
        signInCallbacks.onChangePassword()
    }

    override fun onInfoClick() {
        // Reports the info text through showError on the create-account callbacks, which come from
        // the same host context.
        createAccountCallbacks.showError(resources.getString(R.string.password_update_popup))

    }

    /**
     * Listener interface to receive sign-in callbacks
     */
    interface SignInCallbacks {
        fun onChangePassword();
        fun setToolbarTitle(s: String)
        fun onBackRequested()
        fun onSignIn()
        fun onForgotPassword()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = "SignInFragment"

        fun getTag(): String {
            return TAG
        }

        /**
         * The fragment gets an empty Bundle as its arguments.
         */
        fun newInstance(): SignInFragment {
            val fragment = SignInFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
