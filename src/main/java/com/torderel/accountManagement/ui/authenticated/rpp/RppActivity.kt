/*
 * Shows a signed-in user's residential parking permits and lets them start or stop visitor
 * sessions. It acts as the RppView for an injected RppPresenter. The presenter pushes addresses
 * through showAddresses and selectAddressAt, and user actions go back to it: address choice,
 * session stop, logout, continue. Choosing an address in the spinner fills the permit spinner, and
 * choosing a permit calls showPermit, which rebuilds the session list. onCreate must build
 * actionBarDrawerToggle before setupToolbarAndMenus and attach the presenter last, so every
 * callback finds its views and fields ready. onDestroy detaches the presenter and disposes the
 * shared CompositeDisposable.
 */
package com.torderel.accountManagement.ui.authenticated.rpp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import butterknife.ButterKnife

import com.torderel.EPark.R
import com.torderel.accountManagement.MyParkingApp
import com.torderel.accountManagement.data.network.model.rpp.Address
import com.torderel.accountManagement.data.network.model.rpp.Permit
import com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount.CreateParkPlusAccountActivity
import com.torderel.accountManagement.ui.authenticated.rpp.startvisitorsession.StartVisitorSessionActivity
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity
import com.torderel.accountManagement.ui.base.BaseActivity
import com.torderel.accountManagement.ui.common.contactusV2.ContactUsActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.RxView

import app.analytics.SessionEvents
import app.di.ScreenComponent
import app.rx.disposedBy
import app.rx.boldEvery
import app.rx.centerFirst
import app.rx.colorFirst
import app.rx.formatForDialog
import app.rx.imageBefore
import app.rx.spannableString
import app.util.RppDates

import rating.ui.RppPresenter
import rating.ui.RppView
import rating.ui.RppViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_rpp.*

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class RppActivity : BaseActivity(), RppView {

    companion object

    /**
     * Set in onCreate before the presenter is attached, so showSessionLinked can always use it.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Shared subscriptions of the screen; they are released only in onDestroy.
     */
    @Inject lateinit var compositeDisposable: CompositeDisposable
    /**
     * Holds the throttled click subscriptions of the session stop buttons currently shown; cleared
     * whenever the session list is rebuilt.
     */
    private val sessionDisposables = CompositeDisposable()
    @Inject lateinit var presenter: RppPresenter<RppView>

    /**
     * Logs the link-account event with no extra parameters.
     */
    override fun showSessionLinked() {
        this.firebaseAnalytics.logEvent(SessionEvents.getLinkAccountEvent(), null)
    }

    /**
     * Changing the spinner selection runs its item listener, which shows that address's permits
     * and reports it to the presenter as the default.
     */
    override fun selectAddressAt(index: Int) {
        rppActivity_spinner_address.setSelection(index)
    }

    @SuppressLint("SetTextI18n")
    override fun showAddresses(addresses: List<Address>) {
        if (addresses.isNotEmpty()) {
            rppActivity_textView_addressLabel.visibility = View.VISIBLE
            rppActivity_spinner_address.visibility = View.VISIBLE
            llPermitInfo.visibility = View.VISIBLE
            llSessionContainer.visibility = View.VISIBLE
            rppActivity_textView_noVisitorPermit.visibility = View.GONE
            rppActivity_textView_addressLabel.text = "Address (${addresses.size}):"
            rppActivity_spinner_address.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, addresses)
        } else {
            rppActivity_textView_addressLabel.visibility = View.GONE
            rppActivity_spinner_address.visibility = View.GONE
            llPermitInfo.visibility = View.GONE
            llSessionContainer.visibility = View.GONE
            rppActivity_textView_noVisitorPermit.visibility = View.VISIBLE
            rppActivity_textView_noVisitorPermit.text =
                "No Permit Found\n\n" +
                        "Please apply for permit or contact us.\n" +
                        "  555-555-0100\n" +
                        "  contact@parking.example\n"

            // Turns recognisable text in the message into tappable links before the spans are
            // added, so the link spans carry over into the SpannableString below.
            LinkifyCompat.addLinks(rppActivity_textView_noVisitorPermit, 15)
            val bounds = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(bounds)
            val isMdpi = bounds.density
            // Icons are 20 density-independent pixels, converted to pixels: density 2.0 gives 40
            // px and 1.5 gives 30 px.
            val sizeOfIcon = Math.round(20 * isMdpi)

            // Each helper returns a new Spannable, so the result is reassigned at every step.
            var spannable: Spannable = SpannableString(rppActivity_textView_noVisitorPermit.text)
            spannable = spannable
                .colorFirst("No Permit Found", Color.RED)
                .centerFirst("No Permit Found")

            val phoneDrawable = ContextCompat.getDrawable(this, R.drawable.icon_phone_x2)
            phoneDrawable?.setBounds(0, 0, sizeOfIcon, sizeOfIcon)
            // The marker text must match the message exactly, leading spaces included, or the icon
            // has no place to go.
            spannable = spannable.imageBefore("  555-555-0100", phoneDrawable)

            val emailDrawable = ContextCompat.getDrawable(this, R.drawable.icon_email_x2)
            emailDrawable?.setBounds(0, 0, sizeOfIcon, sizeOfIcon)
            spannable = spannable.imageBefore("  contact@parking.example", emailDrawable)

            rppActivity_textView_noVisitorPermit.text = spannable
            rppActivity_textView_noVisitorPermit.setTextColor(getColor(R.color.pp_green))
        }
    }

    /**
     * Labels the permit count, then fills the permit spinner with permit numbers in list order. A
     * spinner position therefore indexes the same list, so showPermit gets the matching Permit. An
     * empty list leaves nothing selectable; the address listener has already shown the empty state
     * through showPermit(null).
     */
    private fun showPermits(permits: List<Permit>) {
        rppActivity_spinner_permit.text = "Permits (${permits.size}):"
        val items: MutableList<String> = permits.map { it.permitNumber }.toMutableList()
        rpp_permit_spinner.adapter = ArrayAdapter(this, R.layout.spinner_layout, items)
        rpp_permit_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showPermit(permits[position])
            }
        }
    }

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    /**
     * Must run after actionBarDrawerToggle is assigned, because it is a lateinit property and is
     * used right away.
     */
    protected fun setupToolbarAndMenus() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(false)
        }

        drawer.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
        actionBarDrawerToggle.syncState()

        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        // Every left-menu choice closes the drawers first and returns true, even for ids not
        // handled here.
        navViewLeft.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                drawer.closeDrawers()
                when (item.getItemId()) {
                    R.id.rppLeftMenu_menuItem_parkPlus -> {
                        // The Park Plus item goes through the presenter, which decides whether
                        // setup is needed (openSetup) or not.
                        presenter.onContinue()
                    }
                    R.id.rppLeftMenu_menuItem_faq -> {
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(getString(R.string.faq_page_url))
                        startActivity(browserIntent)
                    }
                    R.id.rppLeftMenu_menuItem_contactUs -> {
                        startActivity(ContactUsActivity.createIntent(this@RppActivity))
                    }
                }
                return true
            }
        })

        navViewRight.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                drawer.closeDrawers()
                when (item.getItemId()) {
                    R.id.rppRightMenu_menuItem_signOut -> {
                        presenter.onLogout()
                    }
                }
                return true
            }
        })

        // The adapter holds Address objects, so a failed cast or a null parent falls through to
        // the empty permit view.
        rppActivity_spinner_address.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(view: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val address = parent?.getItemAtPosition(position) as? Address
                if (address != null) {
                    // Shows the first permit at once, or the empty view when the address has no
                    // permits, then records the address as default and refreshes the permit
                    // spinner.
                    showPermit(address.permits.firstOrNull())
                    presenter.setDefaultAddress(address.id)
                    showPermits(address.permits)
                } else {
                    showPermit(null)
                }
            }
        }

        // Injects dependencies into the lazily created view model, which must happen before its
        // LiveData is observed below.
        ScreenComponent.builder()
            .setAppComponent((application as MyParkingApp).appComponent)
            .build()
            .injectTarget(viewModel)

        viewModel.greeting.observe(this, Observer<String> {
            // The greeting lives in the first header view of the right navigation drawer.
            navViewRight.getHeaderView(0).findViewById<TextView>(R.id.greeting).text = it
        })

        viewModel.version.observe(this, Observer<String> {
            appVersion.text = it
        })
    }

    @SuppressLint("SetTextI18n")
    fun showPermit(permit: Permit?) {
        if (permit != null) {
            llPermitInfo.visibility = View.VISIBLE
            llSessionContainer.visibility = View.VISIBLE
            rppActivity_textView_noVisitorPermit.visibility = View.GONE

            permit.permitId = permit.permitId
            llSessionContainer.removeAllViews()
            sessionDisposables.clear()
            // A new session can only be started while no session is running
            if (permit.parkingSessions.isEmpty()) {
                // The button is built in code with fixed pixel margins and padding, not inflated
                // from a layout.
                val newSessionButton = Button(this)
                val btnParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                btnParams.gravity = Gravity.CENTER
                btnParams.setMargins(20, 180, 20, 20)
                newSessionButton.setPadding(40, 0, 40, 0)
                newSessionButton.setOnClickListener {
                    // Captures this permit's id, so the button starts a session for the permit
                    // shown when it was built.
                    startActivity(StartVisitorSessionActivity.newIntent(this, permit.permitId))
                }
                newSessionButton.layoutParams = btnParams
                newSessionButton.text = "START NEW SESSION"
                newSessionButton.setBackgroundColor(resources.getColor(R.color.start_button_color, null))
                newSessionButton.setTextColor(resources.getColor(R.color.white, null))
                llSessionContainer.addView(newSessionButton)
            }
            for (session in permit.parkingSessions) {
                // The row is inflated with the container as parent for layout params but not
                // attached, so addView at the end adds it exactly once.
                val view =
                    LayoutInflater
                        .from(this)
                        .inflate(
                            R.layout.layout_rpp_visitor_session,
                            llSessionContainer,
                            false
                        )
                val tvLicence = view.findViewById<TextView>(R.id.tvLicencePlate)
                tvLicence.text = session.licensePlate
                val tvProvice = view.findViewById<TextView>(R.id.tvProvince)
                tvProvice.text = session.province.name
                // Times appear with the full month name, day, year, 12-hour time with AM/PM marker
                // and zone name, always in the Edmonton time zone whatever the device zone is.
                val fmt = SimpleDateFormat("MMMM dd yyyy, hh:mm a z", Locale.CANADA)
                fmt.timeZone = TimeZone.getTimeZone("America/Edmonton")
                val tvStart = view.findViewById<TextView>(R.id.tvStartTime)
                // When parsing returns null the text view keeps the text from its layout.
                RppDates.parse(session.activationDateTime)?.run {
                    tvStart.text = fmt.format(this)
                }
                val tvEnd = view.findViewById<TextView>(R.id.tvEndTime)
                RppDates.parse(session.deactivationDateTime)?.run {
                    tvEnd.text = fmt.format(this)

                }
                val btn = view.findViewById<View>(R.id.btnStop)
                RxView.clicks(btn)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        showAlertDialog(
                            "Stop Current Session".spannableString().formatForDialog(),
                            SpannableStringBuilder("Are you sure you want to STOP this visitor session for licence plate: ${session.licensePlate} ?").boldEvery(session.licensePlate).formatForDialog(),
                            "YES",
                            DialogInterface.OnClickListener { _, _ ->
                                presenter.onSessionId(session.id)
                            },
                            "CANCEL",
                            null,
                            null
                        )
                    }
                    .disposedBy(sessionDisposables)

                llSessionContainer.addView(view)
            }
        } else {
            rppActivity_textView_noVisitorPermit.visibility = View.VISIBLE
            // A link movement method makes the spans added by addLinks respond to taps.
            rppActivity_textView_noVisitorPermit.movementMethod = LinkMovementMethod.getInstance()
            rppActivity_textView_noVisitorPermit.text =
                "No Visitor Permit Found\n\n" +
                        "Please apply for permit or contact us.\n" +
                        "  555-555-0100\n" +
                        "  contact@parking.example"

            // Same link and icon styling as the empty-address message in showAddresses, but with a
            // different heading.
            LinkifyCompat.addLinks(rppActivity_textView_noVisitorPermit, 15)

            val bounds = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(bounds)
            val isMdpi = bounds.density
            val sizeOfIcon = Math.round(20 * isMdpi)

            var spannable = SpannableString(rppActivity_textView_noVisitorPermit.text)
                .colorFirst("No Visitor Permit Found", Color.RED)
                .centerFirst("No Visitor Permit Found")

            val phoneDrawable = ContextCompat.getDrawable(this, R.drawable.icon_phone_x2)
            phoneDrawable?.setBounds(0, 0, sizeOfIcon, sizeOfIcon)
            spannable = spannable.imageBefore("  555-555-0100", phoneDrawable)

            val emailDrawable = ContextCompat.getDrawable(this, R.drawable.icon_email_x2)
            emailDrawable?.setBounds(0, 0, sizeOfIcon, sizeOfIcon)
            spannable = spannable.imageBefore("  contact@parking.example", emailDrawable)

            rppActivity_textView_noVisitorPermit.text = spannable
            rppActivity_textView_noVisitorPermit.setTextColor(getColor(R.color.pp_green))
            // Hides the permit and session areas last, after the message is fully built.
            llSessionContainer.visibility = View.GONE
            llPermitInfo.visibility = View.GONE
        }
    }

    override fun openSetup() {
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(CreateParkPlusAccountActivity.newIntent(this), 1)
    }

    override fun openHome() {
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    /**
     * After setup finishes with RESULT_OK, the presenter continues the Park Plus flow; any other
     * result just closes the drawers. Other request codes go straight to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onContinue()
            } else {
                drawer.closeDrawers()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes an open drawer on either side first; only with both drawers shut does it leave
     * the activity.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the toggle's indicator in step with the new configuration.
        actionBarDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_rpp)
        // Dependencies are injected after setContentView so the presenter and disposable exist
        // before the menus are wired up.
        appComponent.injectRpp(this)
        setUnbinder(ButterKnife.bind(this))
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.rpp_drawer_opened_desc,
            R.string.rpp_drawer_closed_desc
        )
        // The toggle must exist before this call, and the presenter is attached only afterwards,
        // so its first callbacks find listeners in place.
        setupToolbarAndMenus()
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Created lazily on first access, which happens inside setupToolbarAndMenus.
     */
    private val viewModel: RppViewModel by viewModels()

    override fun onDestroy() {
        // Detaching first means no presenter callback reaches the view while subscriptions are
        // being disposed.
        presenter.detachView()
        sessionDisposables.dispose()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action_openRight item is handled here. Anything else goes to the drawer toggle
        // first, which handles the home button, and then to the base class.
        if (item.itemId == R.id.action_openRight) {
            drawer.openDrawer(GravityCompat.END)
            return true
        }
        return actionBarDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the toggle's indicator with the drawer's restored state.
        actionBarDrawerToggle.syncState()
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        // Syncs the toggle's indicator with the drawer's restored state.
        actionBarDrawerToggle.syncState()
    }

    /**
     * When coming back to the activity, retryLoad runs here before onStart calls onRefresh. A
     * first launch calls only onRefresh.
     */
    override fun onRestart() {
        super.onRestart()
        presenter.retryLoad()
    }

    override fun onStart() {
        super.onStart()
        presenter.onRefresh()
    }

    /**
     * While loading, the content is hidden and the drawer is locked closed, so no menu action can
     * start during a load; both are undone when loading ends.
     */
    override fun setProgressVisible(visible: Boolean) {
        super.setProgressVisible(visible)
        if (visible) {
            this.rppActivity_ll_container.visibility = View.GONE
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            this.rppActivity_ll_container.visibility = View.VISIBLE
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }
}
