/*
 * Assigns a presenter to the fragment's package-visible field, the same field that @Inject marks.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

public final class ParkAFriendPresenterInjector {
    public static void injectPresenter(ParkAFriendFragment instance, ParkAFriendPresenter<ParkAFriendView> presenter){
        instance.presenter = presenter;
    }
}
