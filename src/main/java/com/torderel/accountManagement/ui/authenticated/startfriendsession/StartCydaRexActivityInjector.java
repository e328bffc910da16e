/*
 * Stores the presenter in the activity's package-private field, which stays null until this runs.
 */
package com.torderel.accountManagement.ui.authenticated.startfriendsession;

public final class StartCydaRexActivityInjector {
  public static void injectPresenter(StartCydaRexActivity instance,
      StartCydaRexPresenter<StartCydaRexView> presenter) {
    instance.presenter = presenter;
  }
}
