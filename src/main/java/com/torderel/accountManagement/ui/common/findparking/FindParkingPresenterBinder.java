/*
 * Sets the fragment's package-private presenter field from outside the fragment class.
 */
package com.torderel.accountManagement.ui.common.findparking;

public final class FindParkingPresenterBinder {

    public static void setPresenter(final FindParkingFragment fragment, FindParkingPresenterContract<FindParkingView> presenter) {
        fragment.presenter = presenter;
    }
}
