/*
 * Callback contract for GiveRatingDialog's three buttons, each receiving the dialog so the
 * implementer can dismiss it.
 */
package dialogs

interface RatingListener {

    /***********************************************************************************************
     * INTERFACE FUNCTION
     **********************************************************************************************/

    fun onRateNowClicked( dialog : GiveRatingDialog )

    fun onNoThanksClicked( dialog : GiveRatingDialog )

    fun onRateLaterClicked( dialog : GiveRatingDialog )
}
