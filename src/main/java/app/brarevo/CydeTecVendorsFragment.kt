/*
 * Fragment that shows a list of nearby vendors and serves as the view side of the presenter. A
 * fused location callback pushes latitude and longitude pairs into a subject; the presenter
 * subscribes to it through getLocation, and a loss of availability is reported straight back.
 * Permission results that carry this fragment's request code are forwarded to the presenter.
 * Injection and attach happen in onActivityCreated. onStart asks the presenter to load, onStop has
 * it cancel, and onDestroyView detaches it. The list and error containers are swapped by
 * showVendors and the message setter.
 */
package app.brarevo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseFragment
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationResult
import deals.Business
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_local_deals_vendors.*
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CydeTecVendorsFragment : BaseFragment(), CydeTecView {
    /**
     * Set by injection in onActivityCreated; any use before that, including from the location
     * callback, throws because the property is still uninitialised.
     */
    lateinit var presenter: CydeTecPresenter<CydeTecView>
        @Inject set
    private lateinit var listAdapter: VendorAdapter
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Supplied from outside and read by the presenter through listener(); cleared in onDestroyView
     * so a tap after that selects nothing.
     */
    var selectionListener: VendorClickListener? = null

    /**
     * A publish subject: subscribers get only positions emitted after they subscribe, as
     * (latitude, longitude).
     */
    val locationSubject = PublishSubject.create<Pair<Double, Double>>()
    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability) {
            if (availability != null && !availability.isLocationAvailable)
                presenter.onLocationUnavailable()
        }

        override fun onLocationResult(result: LocationResult) {
            if (result != null)
                // Only the last location of each batch is forwarded; earlier fixes in the same
                // result are dropped.
                locationSubject.onNext(Pair(result.lastLocation!!.getLatitude(), result.lastLocation!!.getLongitude()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Vendor Adapter
        listAdapter = VendorAdapter(requireActivity())
        vendorsList.setAdapter(listAdapter)
        vendorsList.setDivider(null)
        vendorsList.setOnItemClickListener { parent, view, position, id ->
            selectVendor(position)
        }

        // Pull refresh
        content_refresh_container.setOnRefreshListener {
            // The spinner is stopped at once, and reloading is left to presenter.refresh().
            content_refresh_container.setRefreshing(false)
            presenter.refresh()
        }
    }

    private fun selectVendor(position: Int) {
        presenter.setSelectedIndex(position)
    }

    override fun getLocation(): Observable<Pair<Double, Double>> = locationSubject

    // Only the fine permission counts here, even though startLocationUpdates also starts updates
    // with coarse permission alone.
    override val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    // True when a location provider with fine accuracy is available
    override val isFineLocationAvailable: Boolean
        get() {
            // A null or unexpected service makes the cast yield null, which reports fine location
            // as unavailable.
            val locationManager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val criteria = Criteria()
            criteria.setAccuracy(Criteria.ACCURACY_FINE)
            // With enabledOnly true, getBestProvider returns null when no enabled provider meets
            // the criteria.
            return locationManager?.getBestProvider(criteria, true) != null
        }

    override val shouldShowPermissionRationale: Boolean
        get() = ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION)

    override val locationUnavailableMessage: String
        get() = getString(R.string.local_deals_location_service_not_available)

    /**
     * The reverse of the message setter: hides the error container and shows the list.
     */
    override fun showVendors(vendors: List<Business>) {
        error_container.setVisibility(View.GONE)
        content_refresh_container.setVisibility(View.VISIBLE)

        listAdapter.setVendors(vendors)

    }

    override fun stopLocationUpdates() {
        // Unregistering the callback stops location updates until startLocationUpdates registers
        // it again.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    // Setting a message hides the list and shows the message in the error container
    override var message: String
        get() = getString(R.string.local_deals_no_deal_arround)
        set(message) {

            content_refresh_container.setVisibility(View.GONE)
            error_container.setVisibility(View.VISIBLE)
            error_message.setText(message)
        }

    override fun startLocationUpdates() {
        if (locationClient == null)
            locationClient = LocationServices.getFusedLocationProviderClient(baseActivity)
        // Removes any earlier registration of the callback before a new request is made, so a
        // repeated start begins again from one registration.
        locationClient?.removeLocationUpdates(locationCallback)
        if (context != null && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Default request parameters; callbacks run on the looper of the calling thread.
            locationClient?.requestLocationUpdates(LocationRequest.create(), locationCallback, Looper.myLooper())
        }
    }

    override fun showPermissionRationale() {
        // Only the positive button calls back to the presenter; dismissing the dialog sends
        // nothing.
        AlertDialog.Builder(baseActivity)
                .setCancelable(true)
                .setTitle(null)
                .setMessage("We need your location information to find deals from nearby vendors.")
                .setPositiveButton("OK") { dialog, whichButton -> presenter.onRationaleAccepted() }
                .create().show()
    }

    override fun requestLocationPermission() {
        // Requested through the fragment, so the result arrives at this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PermissionCodes.requestCode()) {
            // When the request is cancelled the arrays are empty, and nothing is forwarded.
            for (i in permissions.indices) {
                if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                    presenter.onLocationPermissionResult(grantResults[i] == PackageManager.PERMISSION_GRANTED)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection must come before attachView, because the presenter property is filled in by
        // it.
        baseActivity.appComponent.injectDetailsScreen(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        selectionListener = null
        presenter.detachView()
        super.onDestroyView()
    }

    override fun listener(): VendorClickListener? = selectionListener

    override fun onStart() {
        super.onStart()

        // Starting the fragment goes through onViewPause, which starts a full vendor load.
        presenter.onViewPause(this)
    }

    override fun onStop() {
        super.onStop()

        // Stopping goes through onViewResume, which clears the presenter's subscriptions.
        presenter.onViewResume(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_local_deals_vendors, container, false)
    }

    companion object PermissionCodes {
        /**
         * The same value is used for the request and to match its result.
         */
        fun requestCode() = 123
    }
}
