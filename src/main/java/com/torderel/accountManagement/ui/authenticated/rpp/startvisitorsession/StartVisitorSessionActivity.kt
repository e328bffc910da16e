/*
 * Starts a visitor session for the permit id carried in the launching intent. The user types a
 * plate, helped by suggestions from showFriendsPlates, and picks a province from a
 * ProvinceAdapter-backed spinner. A confirmation dialog then leads to presenter.submitPermit.
 * onCreate reads the permit id and injects dependencies before setUpListeners runs, then attaches
 * the presenter, and onViewStart is called on every resume. The presenter answers through
 * showProvinces, showFriendsPlates, setProgressVisible and onPermitAdded, which logs an analytics
 * event.
 */
package com.torderel.accountManagement.ui.authenticated.rpp.startvisitorsession

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import app.analytics.SessionEvents
import app.rx.disposedBy
import app.rx.center
import butterknife.ButterKnife
import com.torderel.EPark.R
import com.torderel.accountManagement.data.network.model.rpp.Province
import com.torderel.accountManagement.ui.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_rpp_start_visitor_session.*
import provinceselect.ProvinceAdapter
import provinceselect.ProvinceSelectMvpPresenter
import provinceselect.ProvinceSelectMvpView
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StartVisitorSessionActivity : BaseActivity(), ProvinceSelectMvpView {

    @Inject
    lateinit var presenter: ProvinceSelectMvpPresenter<ProvinceSelectMvpView>

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mCompositeDisposable: CompositeDisposable

    companion object {
        private const val PERMIT_ID_KEY = "PERMIT_ID_KEY"
        /**
         * The permit id is stored under PERMIT_ID_KEY, and onCreate reads it back from that key.
         */
        fun newIntent(context: Context, permitId: String): Intent =
            Intent(context, StartVisitorSessionActivity::class.java).apply {
                putExtra(PERMIT_ID_KEY, permitId)
            }
    }

    /**
     * The value stays empty until onCreate runs, and it falls back to an empty string if the extra
     * is absent.
     */
    private var permitId: String = ""

    /**
     * The plate is filtered the same way as on the account screen, so "xy 99!" becomes "xy99". The
     * plate is checked first, so a bad plate is reported even when no province is chosen.
     */
    private fun onBtnStartClick() {
        // Keep only letters and digits from the plate
        val licencePlate = actLicencePlate.text.toString().filter {
            it.isDigit() || it in 'A'..'Z' || it in 'a'..'z'
        }.takeIf { it.isNotEmpty() } ?: run {
            showError("Please enter a valid license plate")
            return
        }
        // The spinner's adapter starts empty, so before provinces arrive the selected item is null
        // and this check fails.
        val province = spRppstartvisitorsessionProvinces.selectedItem as? Province ?: run {
            showError("Please select a valid province")
            return
        }

        // The plate and province are captured now, so edits made while the dialog is open are not
        // submitted. Only the YES button calls the presenter, and CANCEL passes no listener.
        showAlertDialog(
            SpannableString("Start Visitor Session").center(),
            SpannableString("Are you sure you want to START this visitor session?").center(),
            "YES", DialogInterface.OnClickListener { dialogInterface, i ->
                presenter.submitPermit(permitId, licencePlate, province.code)
            },
            "CANCEL",
            null,
            null
        )
    }

    /**
     * The safe cast makes this a no-op unless setUpListeners has already installed a
     * ProvinceAdapter.
     */
    override fun showProvinces(provinces: List<Province>) {
        (spRppstartvisitorsessionProvinces.adapter as? ProvinceAdapter)?.setProvinces(provinces)
    }

    /**
     * Each call replaces the suggestion adapter with a new one built from the given plates.
     */
    override fun showFriendsPlates(licencePlates: Array<String>) {
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            licencePlates
        )

        actLicencePlate.setAdapter(adapter)
    }

    protected fun setUpListeners() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }

        RxView.clicks(btnStart)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onBtnStartClick()
            }
            .disposedBy(mCompositeDisposable)

        // An empty ProvinceAdapter is installed here so that later showProvinces calls have an
        // adapter to update.
        spRppstartvisitorsessionProvinces.adapter = ProvinceAdapter(this, ArrayList())

        val autoCompliateAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            emptyList<String>()
        )

        actLicencePlate.setAdapter(autoCompliateAdapter)
        // After every edit the suggestion list is reopened, so matches stay visible while typing.
        actLicencePlate.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                actLicencePlate.showDropDown()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        actLicencePlate.onFocusChangeListener = DropdownFocusListener
    }

    /**
     * It is a single stateless object shared by every view that uses it. It shows suggestions on
     * focus, hides them on blur, and ignores views that are not AutoCompleteTextView.
     */
    object DropdownFocusListener: View.OnFocusChangeListener{
        override fun onFocusChange(v: View?, hasFocus: Boolean) {

            (v as? AutoCompleteTextView)?.let {
                if ( hasFocus ){
                    it.showDropDown()
                } else {
                    it.dismissDropDown()
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_rpp_start_visitor_session)

        permitId = intent.getStringExtra(PERMIT_ID_KEY) ?: ""

        appComponent.injectStartVisitorSession(this)
        setUnbinder(ButterKnife.bind(this))
        setUpListeners()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // The presenter is detached and the click subscription disposed before the base class
        // finishes its teardown.
        presenter.detachView()
        mCompositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate.
        presenter.onViewStart(this)
    }

    override fun onPermitAdded() {
        mFirebaseAnalytics.logEvent(SessionEvents.getVisitorStartEvent(), null)
    }

    /**
     * The form is hidden while work is in progress and shown again when it ends.
     */
    override fun setProgressVisible(inProgress: Boolean) {
        super.setProgressVisible(inProgress)
        if(inProgress){
            llRppstartvisitorsessionContainer.visibility = View.GONE
        } else {
            llRppstartvisitorsessionContainer.visibility = View.VISIBLE
        }
    }

    //region Cache

    private var viewCache: HashMap<Int, View>? = null

    /**
     * It uses the same lazy per-id view cache as the account screen.
     */
    fun findCachedView(n: Int): View = (viewCache ?: HashMap<Int, View>().apply {
        viewCache = this
    }).getOrPut(n) { findViewById(n) }

    //endregion
}
