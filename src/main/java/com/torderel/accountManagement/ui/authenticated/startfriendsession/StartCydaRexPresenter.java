package com.torderel.accountManagement.ui.authenticated.startfriendsession;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Presenter contract for the start friend session feature.
 */

public interface StartCydaRexPresenter<V extends StartCydaRexView> extends PresenterContract<V> {

    /**
     * Validate the entered information and start the friend session if values are valid.
     * @param startTime Start time for the friend session, in milliseconds. Typically obtained using getTime() from Date.
     * @param endTime End time for the friend session.
     * @param licencePlate Licence plate to use.
     * @param zone Zone number to use.
     * @param totalCost Total cost for the session.
     * @param txtErrorZone Error zone text view, in case the entered value does not validate.
     * @param txtErrorLicencePlate Error licence plate text view, in case the entered value does not validate.
     */

    void validateAndStartSession(long startTime, long endTime, String licencePlate, String zone, double totalCost, TextView txtErrorZone, TextView txtErrorLicencePlate);

    /**
     * Load the last entered zone number and update the view with that value.
     */

    void loadLastZoneNumber();

    /**
     * Validate the entered zone number.
     * @param zoneNumber Zone number to validate.
     * @param txtErrorZone View to update with error text, if errors are found.
     */

    void validateZoneNumber(String zoneNumber, TextView txtErrorZone);

    /**
     * Update the shown end time for the selected duration.
     * @param duration Selected duration text.
     * @param isoDuration Value the end time is formatted from.
     */

    void updateEndTime(String duration, String isoDuration);
}
