/*
 * Actions the start-session screen triggers: setup, a four-character zone entry, confirmation with
 * a possibly empty photo path, photo removal and a finished capture.
 */
package com.torderel.accountManagement.ui.authenticated.startsession;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface StartSessionPresenter<V extends StartSessionView> extends PresenterContract<V> {
    void initialize();

    void onZoneChanged(String zone);

    void confirmZone(String zone, String photoPath);

    void clearPhoto();

    void onPhotoTaken(String photoPath);
}
