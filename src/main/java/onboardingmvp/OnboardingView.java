package onboardingmvp;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * The onboarding screen as its presenter sees it.
 */
public interface OnboardingView extends BaseView {
    /**
     * Closes the onboarding screen.
     */
    void onDismiss();
}
