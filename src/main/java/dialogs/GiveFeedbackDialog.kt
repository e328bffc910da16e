/*
 * Collects free-text feedback in a non-cancelable dialog sized to 80% of the screen width.
 * initViews wires Send and Cancel to listener, or to plain dismissal when listener is null.
 * onViewCreated subscribes to text changes of the feedback field to refresh a character counter
 * and the Send button's enabled state, alpha and color. The subscription is held in disposables
 * and released in onDestroy. Both Send and the counter read the field's current text from the view
 * rather than from stored state.
 */
package dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.torderel.EPark.R
import com.torderel.accountManagement.ui.base.BaseDialogFragment
import io.reactivex.disposables.CompositeDisposable
import app.rx.disposedBy
import com.jakewharton.rxbinding2.widget.RxTextView

class GiveFeedbackDialog : BaseDialogFragment() {

    companion object {

        /***********************************************************************************************
         * INSTANCE CREATION FUNCTION
         **********************************************************************************************/

        fun newInstance( ) = GiveFeedbackDialog( ).apply {
        }
    }

    /***********************************************************************************************
     * STORED PROPERTY
     **********************************************************************************************/

    var listener: FeedbackListener? = null

    /**
     * Holds the text-change subscription, which is disposed once in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /***********************************************************************************************
     * LIFECYCLE FUNCTION
     **********************************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_give_feedback, container, false)
    }

    override fun initViews(view: View) {

        requireView().findViewById<Button>(R.id.giveFeedbackDialog_button_send).setOnClickListener {
            if(listener != null){
                // Text is sent only if it is non-empty, so with a listener and an empty field the
                // tap does nothing. Whitespace counts, so three spaces are forwarded.
                if(requireView().findViewById<EditText>(R.id.giveFeedbackDialog_editText_feedback).text.toString().length > 0)
                    // The listener gets the raw text and is left to dismiss the dialog.
                    listener!!.onSendClicked( this@GiveFeedbackDialog , requireView().findViewById<EditText>(R.id.giveFeedbackDialog_editText_feedback).text.toString() )
            }else
                dismiss()
        }

        requireView().findViewById<Button>(R.id.giveFeedbackDialog_button_cancel).setOnClickListener {
            if(listener != null)
                listener!!.onCancelClicked( this@GiveFeedbackDialog )
            else
                dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var width = (resources.displayMetrics.widthPixels * 0.80).toInt()

        var layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        requireView().findViewById<LinearLayout>(R.id.giveFeedbackDialog_linearLayout_uiContainer).layoutParams = layoutParams

        // Subscribe
                RxTextView
                        .textChanges( requireView().findViewById<EditText>( R.id.giveFeedbackDialog_editText_feedback ) )
                        .subscribe {
                            // textChanges emits the current text on subscription, so the counter
                            // and button state are set straight away, not only after the first
                            // edit.
                            val editText = requireView().findViewById<EditText>(R.id.giveFeedbackDialog_editText_feedback)

                            // Update word count
                            val wordCount = editText.text.toString().length
                            // The count is of characters, not words. The limit comes from the
                            // first LengthFilter on the field, which android:maxLength installs,
                            // and falls back to 500 when there is none.
                            val maxWordCount = (editText.filters
                                    .filterIsInstance<InputFilter.LengthFilter>()
                                    .firstOrNull()?.max ?: 500)

                            // The resource string receives the count first and the limit second,
                            // for example 42 and 500.
                            requireView().findViewById<TextView>(R.id.giveFeedbackDialog_textView_wordCount).text = getString(R.string.give_feedback_dialog_word_count, wordCount, maxWordCount)

                            // Update UI
                            val hasText = editText.text.isNotEmpty()
                            val sendButton = requireView().findViewById<Button>(R.id.giveFeedbackDialog_button_send)

                            // Disabling Send when the field is empty backs up the length check in
                            // the click listener.
                            sendButton.isEnabled = hasText
                            sendButton.alpha = if (hasText) 1F else 0.5F

                            sendButton
                                    .setTextColor(
                                            if (hasText) {
                                                // When enabled, Send takes Cancel's current text
                                                // color so both buttons match. When the field is
                                                // empty, Send turns gray at half opacity.
                                                requireView().findViewById<Button>(R.id.giveFeedbackDialog_button_cancel).currentTextColor
                                            }else {
                                                Color.GRAY
                                            }
                                    )
                        }.disposedBy(
                disposables
        )

        setCancelable( false )
    }

    override fun onDestroy() {
        // Ends the text subscription before the fragment's own teardown.
        disposables.dispose()
        super.onDestroy()
    }

}
