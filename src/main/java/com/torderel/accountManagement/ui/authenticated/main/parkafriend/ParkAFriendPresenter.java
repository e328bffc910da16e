/*
 * Operations the Park A Friend screen asks of its presenter: a one-shot load, polling, stopping
 * it, and starting a session.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ParkAFriendPresenter<V extends ParkAFriendView> extends PresenterContract<V> {
    void startActiveSessionPolling();
    void loadActiveSessions();
    void startSessionForPlate(String licencePlate);
    void stopPolling();
}
