/*
 * Operations the Find Parking fragment asks of its presenter: opening the map and starting parking
 * at an address.
 */
package com.torderel.accountManagement.ui.common.findparking;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface FindParkingPresenterContract<V extends FindParkingView> extends PresenterContract<V> {
    void openMap();
    void startParking(String selectedAddress);
}
