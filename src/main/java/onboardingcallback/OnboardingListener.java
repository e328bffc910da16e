package onboardingcallback;

/**
 * Signal from the onboarding pages to their host: the user skipped or finished the pages.
 */
public interface OnboardingListener {
    void loadContent();
}
