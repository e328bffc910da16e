/*
 * Callbacks for GiveFeedbackDialog: send carries the typed text, and both callbacks pass the
 * dialog for the implementer to dismiss.
 */
package dialogs

interface FeedbackListener {

    /***********************************************************************************************
     * INTERFACE FUNCTION
     **********************************************************************************************/

    fun onSendClicked(dialog: GiveFeedbackDialog, feedback: String)

    fun onCancelClicked( dialog : GiveFeedbackDialog)

}
