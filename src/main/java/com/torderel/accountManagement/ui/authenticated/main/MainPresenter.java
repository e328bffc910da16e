package com.torderel.accountManagement.ui.authenticated.main;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Presenter contract for the main screen.
 */
public interface MainPresenter<V extends MainView> extends PresenterContract<V> {

    /**
     * Called each time the screen returns to the foreground.
     */
    void onResume();

    /**
     * Loads the user's account details.
     */
    void loadBalance();

    /**
     * Shows the app rating screen that is currently due, if any.
     */
    void showNextScreen();

    /**
     * Called when the user's balance is updated.
     */
    void onBalanceUpdated(String balanceText);

    /**
     * Logs out the user.
     */
    void logout();

    /**
     * Called when a prompt is dismissed.
     */
    void onPromptDismissed();

    /**
     * Called when the parking ID is changed.
     */
    void onParkingIdChanged(String parkingId);

    /**
     * Switches the screen to its offline presentation.
     */
    void showOfflineState();

    /**
     * May leave the presenter with nothing to do when the screen is destroyed.
     */
    void onDestroy();

    /**
     * Reacts to the menu being opened.
     */
    void openMenu();

    /**
     * Clears transient loading and error indicators when the screen stops.
     */
    void onStop();

    /**
     * Selects the RPP module.
     */
    void requestModuleSelection();

    /**
     * Opens the FAQ.
     */
    void openFaq();

    /**
     * Called when the support button is clicked.
     */
    void onSupportClicked();

    /**
     * Opens the local deals screen.
     */
    void openCydeTec();

    /**
     * Sets up the user's view.
     */
    void setupView();

    /**
     * Resets the session.
     */
    void resetSession();

    /**
     * Called when there is no parking session.
     */
    void onNoParkingSession();

    /**
     * Called when the session is cleared.
     */
    void onSessionCleared();

    /**
     * Loads the account balance.
     */
    void loadSummary();

    /**
     * Called when the data load fails.
     */
    void onLoadFailed();
}
