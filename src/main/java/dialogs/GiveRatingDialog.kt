/*
 * Offers three choices: rate now, rate later and no thanks. Each is forwarded to listener with
 * this dialog, or simply dismisses the dialog when listener is null. Button wiring and
 * setCancelable(false) sit in initViews, so they take effect only when initViews runs.
 * onViewCreated only widens the content container to 80% of the screen width, so 720 px becomes
 * 576.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseDialogFragment

class GiveRatingDialog : BaseDialogFragment() {

    companion object {

        /**
         * Takes no arguments, so listener must be set on the returned instance before its buttons
         * can forward anything.
         */
        fun newInstance( ) = GiveRatingDialog( ).apply {
        }
    }

    /***********************************************************************************************
     * STORED PROPERTY
     **********************************************************************************************/

    var listener: RatingListener? = null

    /***********************************************************************************************
     * LIFECYCLE FUNCTION
     **********************************************************************************************/

    override fun initViews(view: View) {

        // A non-null listener owns dismissal, and the dialog stays open after forwarding.
        requireView().findViewById<Button>(R.id.giveRatingDialog_button_rateLater).setOnClickListener {
            if(listener != null)
                listener!!.onRateLaterClicked( this@GiveRatingDialog )
            else
                dismiss()
        }

        requireView().findViewById<Button>(R.id.giveRatingDialog_button_rateNow).setOnClickListener {
            if(listener != null)
                listener!!.onRateNowClicked( this@GiveRatingDialog )
            else
                dismiss()
        }

        requireView().findViewById<Button>(R.id.giveRatingDialog_button_noThanks).setOnClickListener {
            if(listener != null)
                listener!!.onNoThanksClicked( this@GiveRatingDialog )
            else
                dismiss()
        }

        // Blocks back press and outside taps, leaving the three buttons as the user's way to close
        // the dialog.
        setCancelable( false )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_give_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var width = (resources.displayMetrics.widthPixels * 0.80).toInt()

        var layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // New params replace the layout file's own, with a wrap_content height and the computed
        // width.
        requireView().findViewById<LinearLayout>(R.id.giveRatingDialog_linearLayout_uiContainer).layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
