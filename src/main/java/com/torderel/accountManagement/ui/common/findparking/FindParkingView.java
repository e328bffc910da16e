/*
 * Callbacks the presenter makes into the Find Parking screen.
 */
package com.torderel.accountManagement.ui.common.findparking;

import com.torderel.accountManagement.ui.base.BaseView;

public interface FindParkingView extends BaseView {
    void showParkingSession();
    void showMapFragment();
}
