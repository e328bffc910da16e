/*
 * Collects a licence plate, phone number and province, checks that the terms of use are accepted,
 * and passes the cleaned values to the injected presenter's addFriendPlate. onCreate must inflate
 * the layout and run injection before setUpListeners touches the views and the disposable. It then
 * attaches this view and calls loadProvinces, whose result arrives through showProvinces to fill
 * the spinner. The presenter reports the outcome through setSubmitEnabled.
 */
package com.torderel.accountManagement.ui.authenticated.rpp.createparkplusaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import app.region.Region
import app.rx.disposedBy
import butterknife.ButterKnife
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.authenticated.main.MainActivity
import com.torderel.accountManagement.ui.base.BaseActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.acitivity_rpp_create_park_plus_account.*
import vehicleplate.FriendPlateMvpPresenter
import vehicleplate.FriendPlateMvpView
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateParkPlusAccountActivity : BaseActivity(), FriendPlateMvpView {

    @Inject
    lateinit var presenter: FriendPlateMvpPresenter<FriendPlateMvpView>

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, CreateParkPlusAccountActivity::class.java)
    }

    protected fun setUpListeners() {
        createParkPlusAccountActivity_textView_termsOfUseStatement.movementMethod = LinkMovementMethod.getInstance()

        btnBackToWelcome.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // throttleFirst passes the first click and drops any further clicks for 500 ms, so a
        // double tap submits once. Checks run in order, and the first failure shows its message
        // and leaves the lambda, so later fields go unchecked.
        RxView.clicks(createParkPlusAccountActivity_button_createAccount)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Keep only letters and digits from the plate
                val licencePlate = createParkPlusAccountActivity_editText_licencePlate.text.toString().filter {
                    // Only ASCII letters and digits survive, and case is kept: "ab-12 3" becomes
                    // "ab123". Input such as "--" leaves an empty string and fails.
                    it.isDigit() || it in 'A'..'Z' || it in 'a'..'z'
                }.takeIf { it.isNotEmpty() } ?: run {
                    showErrorRes(R.string.rpp_static_must_enter_valid_licence_plate)
                    return@subscribe
                }

                // The phone number must have exactly ten digits once every other character is
                // dropped: "(555) 123-4567" gives "5551234567" and passes, while "1 555 123 4567"
                // gives eleven digits and fails.
                val phoneNumber = createParkPlusAccountActivity_editText_defaultPhoneNumber.text.toString().filter {
                    it.isDigit()
                }.takeIf { it.length == 10 } ?: run {
                    showErrorRes(R.string.rpp_static_must_enter_valid_phone_number)
                    return@subscribe
                }

                // The safe cast yields null when nothing is selected or the item is not a Region,
                // which leads to the error below.
                val selectedProvince = createParkPlusAccountActivity_spinner_province.selectedItem as? Region
                val provinceCode = selectedProvince?.code ?: run {
                    showError("Unrecognized province")
                    return@subscribe
                }

                if(!createParkPlusAccountActivity_checkBox_acceptTermsOfUse.isChecked){
                    showErrorRes(R.string.create_account_accept_terms_of_use)
                    return@subscribe
                }

                presenter.addFriendPlate(
                    licencePlate,
                    provinceCode,
                    phoneNumber
                )
            }
            .disposedBy(compositeDisposable)
    }

    override fun showProvinces(provinces: List<Region>) {
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            provinces
        )
        createParkPlusAccountActivity_spinner_province.adapter = adapter
    }

    /**
     * A true value ends this screen with RESULT_OK and opens MainActivity; a false value keeps the
     * form open so the user can retry.
     */
    override fun setSubmitEnabled(success: Boolean) {
        if (success) {
            setResult(RESULT_OK)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            showToast("Failed to create ParkPlus account")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitivity_rpp_create_park_plus_account)
        // Injection must come before setUpListeners, because compositeDisposable is lateinit and
        // is used there.
        appComponent.injectCreateParkPlusAccount(this)
        setUnbinder(ButterKnife.bind(this))
        setUpListeners()
        presenter.run {
            attachView(this@CreateParkPlusAccountActivity)
            loadProvinces()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    //region Cache

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The map is created on the first call and reused afterwards; getOrPut calls findViewById only
     * for ids not yet cached.
     */
    fun findCachedView(n: Int): View = (viewCache ?: HashMap<Int, View>().apply {
        viewCache = this
    }).getOrPut(n) { findViewById(n) }

    //endregion
}
