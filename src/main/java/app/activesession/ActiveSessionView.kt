package app.activesession

import com.torderel.accountManagement.ui.base.BaseView

/**
 * What the active-session presenter asks of its screen (ActiveSessionFragment).
 */
interface ActiveSessionView : BaseView {

    fun showZoneNumber(zone: String)

    fun showZoneAddress(zoneAddress: String)

    fun showZoneDuration(duration: String)

    fun showEndTime(endTime: String)

    fun showAccessCode(accessCode: String)

    fun hideAccessCode()

    fun startCountdown(remainingTimeInMillis: Long)

    fun isPaused(): Boolean

    fun onSessionToggled(toggled: Boolean)

    fun onSessionExpired()

    fun showPhoto(photoUri: String)

    fun loadPhoto(photoUri: String)

    fun setPhotoContainerVisible(visible: Boolean)

    fun trackScreenView()

    /** Opens the local deals list through the host (the screen's other deals button does the same). */
    fun onEndSessionTapped()
}
