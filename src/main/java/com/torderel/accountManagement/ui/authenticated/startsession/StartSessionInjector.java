/*
 * Sets the activity's package-private presenter field to a supplied instance, as field injection
 * does.
 */
package com.torderel.accountManagement.ui.authenticated.startsession;

public final class StartSessionInjector {

    public static void injectPresenter(StartSessionActivity target, StartSessionPresenter<StartSessionView> presenter) {
        target.presenter = presenter;
    }
}
