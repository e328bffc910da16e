/*
 * Shows a running parking session's zone, times, access code and photo, and runs a countdown that
 * reports expiry to the hosting activity. The injected presenter is attached when the view is
 * created and pushes data in through the ActiveSessionView methods. Button taps and session start,
 * stop and expiry go out to the activity through ActiveSessionCallbacks. The countdown timer is
 * created by startCountdown and cancelled in onPause, onDestroyView and initViews, so a later
 * startCountdown can build a fresh one. The paused flag makes onResume call toggleSession again,
 * but only after a pause.
 */
package app.activesession

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.SessionEvents
import app.databinding.ActiveSessionBinding
import app.util.BitmapLoader
import app.util.PhotoFileManager
import app.util.AppUtils
import butterknife.ButterKnife
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class ActiveSessionFragment : BaseFragment(), ActiveSessionView {

    companion object

    /**
     * Set by getAppComponent()?.injectAccountSummary in onCreateView; if no component is returned
     * it stays null and the later presenter!! calls throw.
     */
    @JvmField
    @Inject
    var presenter: ActiveSessionPresenter<ActiveSessionView>? = null

    /**
     * Set in onPause and cleared in onResume after the session is toggled again; the presenter can
     * read it through isPaused.
     */
    private var paused = false

    /**
     * Non-null while a countdown exists; startCountdown ignores calls while it is set, so every
     * cancel here also nulls it.
     */
    private var countDownTimer: CountDownTimer? = null

    private var callbacks: ActiveSessionCallbacks? = null
    private var binding: ActiveSessionBinding? = null
    private var analytics: FirebaseAnalytics? = null

    interface ActiveSessionCallbacks {
        fun onSessionExpired()

        fun confirmEndSession()

        fun onSessionStarted()

        fun onSessionStopped()

        fun trackEvent(name: String)

        fun requestEndSession()
    }

    /**
     * The host context must implement ActiveSessionCallbacks; a failed cast is rethrown with a
     * message naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.analytics = FirebaseAnalytics.getInstance(context)
        try {
            callbacks = context as ActiveSessionCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ActiveSessionCallbacks")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActiveSessionBinding.inflate(inflater, container, false).apply {
            // Both Cyde Tec buttons, btnActiveSessionCydeTec and btnCydeTec, route to the same
            // onCydeTecTapped handler.
            btnActiveSessionCydeTec.setOnClickListener { onCydeTecTapped() }
            btnEndSession.setOnClickListener { onEndSessionRequested() }
            btnCydeTec.setOnClickListener { onCydeTecTapped() }
        }
        return binding!!.root
                .also { view: View ->
                    getAppComponent()?.let {
                        // Injection has to come before attachView because presenter is null until
                        // the component fills it.
                        it.injectAccountSummary(this@ActiveSessionFragment)
                        setUnbinder(ButterKnife.bind(this@ActiveSessionFragment, view))
                        presenter!!.attachView(this@ActiveSessionFragment)
                    }
                }.apply {
                    // Shown only when the build's city is Calgary
                    if ("edmonton".equals("calgary", ignoreCase = true)) {
                        binding!!.btnActiveSessionCydeTec.visibility = View.VISIBLE
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling matters: a live timer's onTick dereferences binding with !!, and binding is
        // set to null below.
        countDownTimer?.apply {
            cancel()
            countDownTimer = null
        }

        // Detaching comes before binding is cleared, because every view method in this class
        // dereferences binding with !!.
        presenter!!.detachView()
        binding = null
    }

    override fun initViews(view: View) {
        callbacks!!.trackEvent("Start/End Session")

        // The old timer is dropped before toggling, so a startCountdown that follows the toggle
        // can create a new timer instead of being ignored.
        countDownTimer?.apply {
            cancel()
            countDownTimer = null
        }

        presenter!!.toggleSession()
    }

    override fun onPause() {
        super.onPause()

        paused = true

        countDownTimer?.apply {
            cancel()
            countDownTimer = null
        }
    }

    override fun onResume() {
        super.onResume()

        // On the first resume paused is still false, so no extra toggle happens.
        if (paused) {
            presenter!!.toggleSession()
            paused = false
        }
    }

    override fun showZoneAddress(zoneAddress: String) {
        binding!!.tvActiveSessionZoneAddress.text = zoneAddress
    }

    @SuppressLint("SetTextI18n")
    override fun showAccessCode(accessCode: String) {
        binding!!.textViewAccessCode.apply {
            visibility = View.VISIBLE
            text = "${this@ActiveSessionFragment.resources.getString(R.string.access_code_title)} $accessCode"
        }
    }

    override fun hideAccessCode() {
        binding!!.textViewAccessCode.visibility = View.GONE
    }

    override fun showZoneNumber(zone: String) {
        binding!!.tvActiveSessionZoneNumber.text = zone
    }

    /**
     * true is reported as onSessionStarted, false as onSessionStopped.
     */
    override fun onSessionToggled(toggled: Boolean) {
        if (toggled) {
            callbacks!!.onSessionStarted()
        } else {
            callbacks!!.onSessionStopped()
        }
    }

    override fun onSessionExpired() {
        callbacks!!.onSessionExpired()
    }

    override fun startCountdown(remainingTimeInMillis: Long) {
        // If a timer already exists the new remaining time is ignored. For example, with 90000 ms
        // the timer ticks about every 1000 ms, the label shows AppUtils.formatDuration of the time
        // left, and onFinish forwards expiry to the activity.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(remainingTimeInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding!!.tvActiveSessionRemainingTime.text = AppUtils.formatDuration(millisUntilFinished)
                }

                override fun onFinish() {
                    this@ActiveSessionFragment.onSessionExpired()
                }
            }.apply {
                start()
            }
        }
    }

    override fun isPaused(): Boolean {
        return paused
    }

    override fun showZoneDuration(duration: String) {
        binding!!.tvActiveSessionZoneDuration.text = duration
    }

    override fun showEndTime(endTime: String) {
        binding!!.tvActiveSessionEndTime.text = endTime
    }

    override fun loadPhoto(photoUri: String) {
        // Creates a PhotoFileManager, gives it the uri, and then calls clearPhotos on the same
        // instance. Nothing is displayed here; showPhoto does the display.
        PhotoFileManager(context).apply {
            setPhotoFile(photoUri)
        }.also {
            it.clearPhotos()
        }
    }

    override fun showPhoto(photoUri: String) {
        // The bitmap is decoded from the uri by BitmapLoader.loadRotatedBitmap on the calling
        // thread.
        binding!!.ivActiveSessionPhoto.setImageBitmap(BitmapLoader.loadRotatedBitmap(photoUri))
    }

    override fun setPhotoContainerVisible(visible: Boolean) {
        if (visible) {
            binding!!.llImageViewContainer.visibility = View.VISIBLE
        } else {
            binding!!.llImageViewContainer.visibility = View.GONE
        }
    }

    /**
     * Called through the view interface and forwarded as confirmEndSession. The end-session button
     * instead goes through onEndSessionRequested and requestEndSession.
     */
    override fun onEndSessionTapped() {
        callbacks!!.confirmEndSession()
    }

    fun onEndSessionRequested() {
        callbacks!!.requestEndSession()
    }

    fun onCydeTecTapped() {
        presenter!!.openCydeTec()
    }

    override fun trackScreenView() {
        // Logs the event with no parameters. It does nothing if onAttach has not yet set
        // analytics.
        analytics?.logEvent(SessionEvents.getSessionEndEvent(), null)
    }
}
