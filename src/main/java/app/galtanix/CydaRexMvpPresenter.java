/*
 * Presenter operations for the sessions view: loading active sessions, deactivating one by id, and
 * reacting when one expires.
 */
package app.galtanix;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface CydaRexMvpPresenter<V extends CydaRexView> extends PresenterContract<V> {


    void loadActiveSessions();

    void deactivateSession(int sessionId, int position, String licencePlate);

    void onSessionExpired(String licencePlate, int position);
}
