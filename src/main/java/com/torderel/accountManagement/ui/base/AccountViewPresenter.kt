/*
 * Screen contract on top of BaseView. Three of its methods take rating, like-the-app or feedback
 * listeners, and the rest take no arguments.
 */
package com.torderel.accountManagement.ui.base

import dialogs.DoYouLikeTheAppListener
import dialogs.FeedbackListener
import dialogs.RatingListener

interface AccountViewPresenter : BaseView {

    fun showFilter(listener: RatingListener)

    fun setSortOrder(listener: DoYouLikeTheAppListener)

    fun refresh()

    fun clearFilters()

    fun showSummary()

    fun loadAccounts()

    fun setViewMode(listener: FeedbackListener)
}
