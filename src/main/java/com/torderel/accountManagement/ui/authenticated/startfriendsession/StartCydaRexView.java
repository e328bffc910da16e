package com.torderel.accountManagement.ui.authenticated.startfriendsession;

import com.torderel.accountManagement.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import parking.ParkingCostResponse;

/**
 * View contract for the start friend session feature.
 */

public interface StartCydaRexView extends BaseView {

    /*
     * Show the plate suggestions in the autocomplete text view.
     * @param suggestions List of suggestions to display.
     */

    void showPlateSuggestions(List<String> suggestions);

    /*
     * Log an analytics event about this new session.
     */

    void logStartSessionEvent();

    /*
     * Show the error message stating that the user has lacking funds.
     */

    void showLackingFunds();

    /**
     * Finish the activity with a success result.
     */

    void finishWithSuccess();

    /**
     * Show the calculated end time for this session.
     * @param endTime Calculated end time.
     */

    void showEndTime(String endTime);

    /**
     * Show the zone durations in the spinner for this zone.
     * @param zoneDurations Durations to show.
     */

    void showZoneDurations(ArrayList<ParkingCostResponse.CostDuration> zoneDurations);

    /**
     * Show the address for the zone used.
     * @param address Address for the zone.
     */

    void showZoneAddress(String address);

    /**
     * Show the zone number used in the edit text.
     * @param zoneNumber Zone number used so far.
     */

    void showZoneNumber(String zoneNumber);

}
