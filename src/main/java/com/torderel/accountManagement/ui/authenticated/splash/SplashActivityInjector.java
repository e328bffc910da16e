/*
 * Assigns presenters directly to SplashActivity's package-private fields. Each method only stores
 * the passed reference, so the fields stay null until these run.
 */
package com.torderel.accountManagement.ui.authenticated.splash;

import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpView;

import app.presenter.ModuleSelectorContract;
import app.presenter.ModuleSelectorView;

public final class SplashActivityInjector {
  public static void injectSplashPresenter(SplashActivity instance,
      ModuleSelectorContract<ModuleSelectorView> splashPresenter) {
    instance.presenter = splashPresenter;
  }

  public static void injectPhonePresenter(SplashActivity instance,
      PhoneMvpPresenter<PhoneMvpView> phonePresenter) {
    instance.phonePresenter = phonePresenter;
  }
}
