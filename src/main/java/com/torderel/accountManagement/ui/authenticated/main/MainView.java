package com.torderel.accountManagement.ui.authenticated.main;

import com.torderel.accountManagement.ui.base.AccountViewPresenter;

/**
 * View contract for the main screen, driven by {@link MainPresenter}.
 */
public interface MainView extends AccountViewPresenter {

    /**
     * Updates the balance text displayed to the user.
     */
    void setBalanceText(String formattedBalance);

    /**
     * Sets the loading state of the balance display.
     */
    void setBalanceLoading(boolean loading);

    /**
     * Brings up the parking session view.
     */
    void openParkingSession();

    /**
     * Shows the selector when several entries are available.
     */
    void showParkingSelector();

    /**
     * Opens the local deals screen.
     */
    void showCydeTec();

    /**
     * Puts the screen into its add funds state; the presenter calls this at the start of many
     * flows.
     */
    void openAddFunds();

    /**
     * Shows the view used when there is no connection.
     */
    void showOfflineView();

    /**
     * Sets the visibility of the error view.
     */
    void setErrorVisible(boolean visible);

    /**
     * Sets the visibility of the balance view.
     */
    void setBalanceVisible(boolean visible);

    /**
     * Displays a warning about low balance.
     */
    void showLowBalanceWarning();

    /**
     * Sets the visibility of the retry button.
     */
    void setRetryVisible(boolean visible);

    /**
     * Displays an empty state message.
     */
    void showEmptyState();

    /**
     * Shows the "no parking session" message.
     */
    void showNoParkingSession();

    /**
     * Opens a URL in a web browser.
     */
    void openUrl(String url);

    /**
     * Tells the user the session is no longer valid.
     */
    void showSessionExpired();

    /**
     * Shows the state that offers a retry.
     */
    void showRetryState();

    /**
     * Shows the view for a failed data load.
     */
    void showLoadFailedView();

    /**
     * Shows the progress bar.
     */
    void showProgress();

    /**
     * Hides the loading bar.
     */
    void hideLoadingBar();

    /**
     * Hides the error message.
     */
    void hideError();

    /**
     * Called after a prompt has been closed.
     */
    void onDismissed();

    /**
     * Hides the parking session view.
     */
    void hideParkingSession();

    /**
     * Sets the displayed user name.
     */
    void setUserName(String firstName);

    /**
     * Sets the toolbar title.
     */
    void setToolbarTitle(String title);

    /**
     * Sets notifications enabled
     */
    void setNotificationsEnabled(boolean enabled);

    /**
     * Removes the FAQ button from the screen.
     */
    void hideFaqButton();

    /**
     * Turns the pull-to-refresh spinner on or off.
     */
    void setSwipeRefreshing(boolean enabled);
}
