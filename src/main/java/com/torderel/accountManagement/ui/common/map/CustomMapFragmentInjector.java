/*
 * Sets the fragment's package-private presenter field, so that injection code can supply it from
 * outside.
 */
package com.torderel.accountManagement.ui.common.map;

public final class CustomMapFragmentInjector {

    public static void setPresenter(CustomMapFragment fragment, CustomMapMvpPresenter<CustomMapMvpView> presenter) {

        fragment.presenter = presenter;
    }
}
