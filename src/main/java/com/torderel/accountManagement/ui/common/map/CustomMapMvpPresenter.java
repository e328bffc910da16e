/*
 * Presenter contract for the map: the fragment calls it when the map is ready, when location
 * cannot be used, and on each location fix.
 */
package com.torderel.accountManagement.ui.common.map;

import com.torderel.accountManagement.ui.base.PresenterContract;
import com.google.android.gms.maps.model.LatLng;

public interface CustomMapMvpPresenter<V extends CustomMapMvpView> extends PresenterContract<V> {

    void loadInitialData();

    void onLocationServicesDisabled();

    void setDefaultLocation();

    void onLocationUpdated(LatLng location);

}
