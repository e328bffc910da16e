/*
 * Shows a module-selection screen with two module buttons, a toolbar drawer toggle, left and right
 * navigation drawers, and an app version label. Button taps and the right drawer's item go to the
 * presenter. The presenter answers through showModuleSelected or showParkPlusDialog.
 * showParkPlusDialog starts an account-creation screen for a result, and a RESULT_OK reply calls
 * onParkPlusSelected again. onCreate injects first, then builds the toggle, then sets up views,
 * and only then attaches the presenter, which onDestroy detaches.
 */
package com.torderel.accountManagement.ui.authenticated.moduleselector

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import app.di.ScreenComponent
import butterknife.ButterKnife
import com.torderel.EPark.R
import com.torderel.accountManagement.MyParkingApp
import com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount.CreateParkPlusAccountActivity
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity
import com.torderel.accountManagement.ui.base.BaseActivity
import com.torderel.accountManagement.ui.common.contactusV2.ContactUsActivity
import kotlinx.android.synthetic.main.activity_module_selector.*
import modules.ModuleSelectorMvpPresenter
import modules.ModuleSelectorMvpView
import modules.VersionViewModel

class ModuleSelectorActivity : BaseActivity(), ModuleSelectorMvpView {

	companion object {
		/**
		 * Ties the account-creation screen's result back to onActivityResult.
		 */
		private const val MODULE_TYPE_CHANGE_REQUEST_CODE = 1
	}

	/**
	 * Set by appComponent.injectModuleSelector in onCreate, so any use before that throws an
	 * uninitialized-property error.
	 */
	lateinit var presenter: ModuleSelectorMvpPresenter<ModuleSelectorMvpView>

	/**
	 * Created in onCreate, so the configuration and post-create callbacks that use it depend on
	 * onCreate having run first.
	 */
	private lateinit var actionBarDrawerToggle : ActionBarDrawerToggle


	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Keeps the drawer indicator consistent after a configuration change.
		actionBarDrawerToggle.onConfigurationChanged(newConfig)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_module_selector)
		// Must run before setupViews and attachView, which both use presenter.
		appComponent.injectModuleSelector(this)
		setUnbinder(ButterKnife.bind(this))

		// The toggle must exist before setupViews registers it as the drawer listener.
		actionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar,
			R.string.rpp_drawer_opened_desc, R.string.rpp_drawer_closed_desc)

		setupViews()
		presenter.attachView(this)
	}

	override fun onCreateOptionsMenu(menu : Menu?) : Boolean {
		// Inflate the menu; this adds items to the action bar if it is present.
		menuInflater.inflate(R.menu.main, menu)
		return true
	}

	override fun onDestroy() {
		presenter.detachView()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item : MenuItem) : Boolean {
		when (item.itemId) {
			// This action opens the right (END) drawer. Other items go to the toggle, which
			// handles the drawer icon, and then to the default handling.
			R.id.action_openRight -> {
				drawerLayout.openDrawer(Gravity.END)
				return true
			}
		}
		return actionBarDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
	}

	override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		super.onPostCreate(savedInstanceState, persistentState)
		actionBarDrawerToggle.syncState()
	}

	/**
	 * syncState after restore makes the indicator match whether the drawer is open or closed.
	 */
	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		actionBarDrawerToggle.syncState()
	}

	override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
		when (requestCode) {
			MODULE_TYPE_CHANGE_REQUEST_CODE -> {
				// Success re-runs the Park Plus selection; any other result only closes the
				// drawers.
				if (resultCode == Activity.RESULT_OK) {
					presenter.onParkPlusSelected()
				} else {
					drawerLayout.closeDrawers()
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	protected fun setupViews() {
		module_one_button.setOnClickListener({ v -> presenter.onModuleOneSelected() })
		module_two_button.setOnClickListener({ v -> presenter.onParkPlusSelected() })

		setSupportActionBar(toolbar)
		// The title is hidden and home is shown without an up arrow, so the drawer indicator takes
		// that spot.
		supportActionBar?.let {
			it.setDisplayShowTitleEnabled(false)
			it.setDisplayShowHomeEnabled(true)
			it.setDisplayHomeAsUpEnabled(false)
		}
		drawerLayout.addDrawerListener(actionBarDrawerToggle)
		actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
		actionBarDrawerToggle.syncState()
		// Unlocked so both drawers can be swiped open.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

		// Every item closes the drawers first, and returning true marks the tapped item as
		// selected.
		leftNavigation.setNavigationItemSelectedListener { menuItem ->
			drawerLayout.closeDrawers()
			when (menuItem.itemId) {
				R.id.moduleSelectorLeftMenu_menuItem_contactUs -> {
					startActivity(Intent(ContactUsActivity.createIntent(this)))
				}

				R.id.moduleSelectorLeftMenu_menuItem_faq -> {
					// Opens the FAQ address from string resources in whichever app handles
					// ACTION_VIEW.
					val browserIntent = Intent(Intent.ACTION_VIEW)
					browserIntent.data = Uri.parse(getString(R.string.faq_page_url))
					startActivity(browserIntent)
				}
			}
			true
		}

		// The right drawer handles one item and forwards it to the presenter.
		rightNavigation.setNavigationItemSelectedListener { menuItem ->
			drawerLayout.closeDrawers()
			when (menuItem.itemId) {
				R.id.moduleSelectorRightMenu_menuItem_signOut -> {
					presenter.onModuleTwoSelected()
				}
			}
			true
		}

		// Builds a screen component from the application's app component to inject the version
		// view model before it is observed.
		ScreenComponent.builder()
			.setAppComponent((application as MyParkingApp).appComponent)
			.build()
			.injectEvents(viewModel)

		// The observer is bound to this activity's lifecycle, so updates stop after destruction; a
		// null value leaves the label empty.
		viewModel.version.observe(this, Observer { s : String? ->
			appVersion.text = s
		})
	}

	override fun showModuleSelected() {
		startActivity(SplashActivity.createIntent(this))
		// finish removes this screen from the back stack, so Back from the splash screen does not
		// return here.
		finish()
	}

	override fun showParkPlusDialog() {
		startActivityForResult(Intent(CreateParkPlusAccountActivity.newIntent(this)), MODULE_TYPE_CHANGE_REQUEST_CODE)
	}

	/**
	 * Maps each module type to a fixed integer through getCode; for example, RPP.getCode() returns
	 * 2.
	 */
	enum class ModuleType constructor(private val code : Int) {
		UNKNOWN(0),
		PARK_PLUS(1),
		RPP(2),
		;

		companion object

		fun getCode() : Int {
			return code
		}
	}

	/**
	 * Created lazily on first access, which happens in setupViews, and scoped to this activity.
	 */
	private val viewModel : VersionViewModel by viewModels()


}
