/*
 * Shows one vendor's contact details and deal list. The vendor is read from the intent extra once
 * in onCreate, the presenter is injected there, and the presenter is attached to this view only
 * between onResume and onPause. The adapter and the presenter are lateinit, so showDeals and the
 * lifecycle callbacks depend on onCreate having set them first.
 */
package com.torderel.accountManagement.ui.authenticated.deals

import android.graphics.Color
import android.os.Bundle
import android.text.util.Linkify
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseActivity
import deals.Business
import deals.Deal
import java.util.regex.Pattern
import app.cydetec.CydeTecAdapter
import app.cydetec.CydeTecPresenterContract
import app.cydetec.CydeTecView
import androidx.core.text.util.LinkifyCompat

/**
 *  Shows the deals of a vendor
 */
class DealsActivity : BaseActivity(), CydeTecView {
    lateinit var presenter: CydeTecPresenterContract<CydeTecView>
    private lateinit var adapter: CydeTecAdapter
    private var vendor = Business()
    override fun getVendor(): Business = vendor

    override fun showDeals(deals: List<Deal>) {
        adapter.updateDeals(deals)
    }

    override fun showVendor(vendor: Business) {
        findViewById<TextView>(R.id.vendor_address).text =
                getString(R.string.local_deals_vendor_address, vendor.address)
        // A link is added only when the field has text. The lookbehind makes only the text that
        // follows an "Address: " label in the formatted string clickable, prefixed with the map
        // query URL.
        if (vendor.address.trim() != "") {
            val addressRegex = Pattern.compile("(?<=Address: ).+")
            LinkifyCompat.addLinks(findViewById<TextView>(R.id.vendor_address), addressRegex, "http://maps.google.com/maps?q=")
            findViewById<TextView>(R.id.vendor_address).setLinkTextColor(Color.WHITE)
        }

        findViewById<TextView>(R.id.vendor_phone).text = getString(R.string.local_deals_vendor_phone, vendor.phoneNumber)
        if (vendor.phoneNumber.trim() != "") {
            LinkifyCompat.addLinks(findViewById<TextView>(R.id.vendor_phone), Linkify.PHONE_NUMBERS)
            findViewById<TextView>(R.id.vendor_phone).setLinkTextColor(Color.WHITE)
        }

        findViewById<TextView>(R.id.vendor_website).text =
                getString(R.string.local_deals_vendor_website, vendor.website)
        if (vendor.website.trim() != "") {
            LinkifyCompat.addLinks(findViewById<TextView>(R.id.vendor_website), Linkify.WEB_URLS)
            findViewById<TextView>(R.id.vendor_website).setLinkTextColor(Color.WHITE)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_local_deals)

        // A missing extra, or one that is not a Business, keeps the default empty vendor instead
        // of failing the cast.
        vendor = intent.getSerializableExtra("VENDOR") as? Business ?: vendor
        setUnbinder(ButterKnife.bind(this))

        findViewById<TextView>(R.id.textView_bannerTitle).text = vendor.name
        // Injection must come before onResume, because presenter is lateinit and attachView would
        // throw if it were unset.
        appComponent.injectDeals(this)

        findViewById<ImageButton>(R.id.imageButton_back).setOnClickListener { finish() }

        // The adapter must exist before the presenter can push deals through showDeals.
        adapter = CydeTecAdapter(this)

        findViewById<ListView>(R.id.listView_deals).apply {
            adapter = this@DealsActivity.adapter
            divider = null
        }
        findViewById<SwipeRefreshLayout>(R.id.vendor_refresh_container).apply {
            setOnRefreshListener {
                // The spinner is cleared at once rather than when the refreshed data arrives.
                isRefreshing = false
                presenter.refresh()
            }
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        // This pairs with detachView in onPause, so the presenter reaches this view only while it
        // is resumed.
        presenter.attachView(this)
        super.onResume()
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    companion object
}
