/*
 * Writes the onboarding presenter straight into OnboardingActivity's package-visible field, so
 * code outside the class can supply it.
 */
package com.torderel.accountManagement.ui.unauthenticated.onboarding;

import onboardingmvp.OnboardingView;
import onboardingmvp.Presenter;

final public class OnboardingPresenterBinder {

    public static void attachPresenter(OnboardingActivity target,
                                       Presenter<OnboardingView> presenter) {
        target.presenter = presenter;
    }
}
