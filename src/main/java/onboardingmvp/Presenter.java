package onboardingmvp;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Presenter of the onboarding screen.
 */
public interface Presenter<V extends OnboardingView> extends PresenterContract<V> {
    /**
     * The pages are done (skipped or finished).
     */
    void loadContent();
}
