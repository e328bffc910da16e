/*
 * Callbacks for the like and dislike buttons of DoYouLikeTheAppDialog, each handed the dialog so
 * the implementer can dismiss it.
 */
package dialogs

interface DoYouLikeTheAppListener {

    /***********************************************************************************************
     * INTERFACE FUNCTION
     **********************************************************************************************/

    fun onLikeClicked(dialog : DoYouLikeTheAppDialog)

    fun onDislikeClicked(dialog: DoYouLikeTheAppDialog)

}
