/*
 * Shows a prompt asking whether the user likes the app, inflated from dialog_do_you_like_the_app.
 * Once the view exists, the content container is sized to 80% of the screen width and the like and
 * dislike buttons are wired to listener, which the caller assigns after newInstance. With no
 * listener, either button just dismisses. With a listener, the dialog stays open until the
 * listener acts on the instance it is handed.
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

class DoYouLikeTheAppDialog : BaseDialogFragment() {

    companion object {

        /***********************************************************************************************
         * INSTANCE CREATION FUNCTION
         **********************************************************************************************/

        fun newInstance( ) = DoYouLikeTheAppDialog( ).apply {
        }
    }

    /***********************************************************************************************
     * STORED PROPERTY
     **********************************************************************************************/

    var listener: DoYouLikeTheAppListener? = null

    /***********************************************************************************************
     * LIFECYCLE FUNCTION
     **********************************************************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes a fraction of the screen width in pixels and truncates it, so a 1080 px screen
        // gives 864.
        var width = (resources.displayMetrics.widthPixels * 0.80).toInt()

        var layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A new params object replaces whatever the layout file set, keeping only this width and a
        // wrap_content height.
        requireView().findViewById<LinearLayout>(R.id.doYouLikeTheAppDialog_linearLayout_uiContainer).layoutParams = layoutParams

        // When a listener is present, the dialog does not dismiss itself.
        requireView().findViewById<Button>(R.id.doYouLikeTheAppDialog_button_like).setOnClickListener   {
            if(listener != null)
                listener!!.onLikeClicked( this@DoYouLikeTheAppDialog )
            else
                dismiss()
        }

        requireView().findViewById<Button>(R.id.doYouLikeTheAppDialog_button_dislike).setOnClickListener {
            if(listener != null)
                listener!!.onDislikeClicked( this@DoYouLikeTheAppDialog )
            else
                dismiss()
        }

        // Back press and outside taps cannot close the dialog, so only the buttons, or code
        // calling dismiss, close it.
        setCancelable( false )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /***********************************************************************************************
     * INTERNAL FUNCTION
     **********************************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_do_you_like_the_app, container, false)
    }

    override fun initViews(view: View) {}

}
