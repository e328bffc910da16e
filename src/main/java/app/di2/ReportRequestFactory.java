/*
 * Supplies the onboarding Presenter interface. get() takes an OnboardingPresenter from the wrapped
 * provider and passes it to the screen module's provideOnboardingPresenter. The static
 * provideReportRequest does the same mapping for a presenter already in hand and rejects a null
 * result.
 */
package app.di2;

import app.onboarding.OnboardingPresenter;
import onboardingmvp.OnboardingView;
import onboardingmvp.Presenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportRequestFactory implements Provider<Presenter<OnboardingView>> {
  private final ScreenModule component;
  private final Provider<OnboardingPresenter<OnboardingView>> provider;

  public ReportRequestFactory(ScreenModule component, Provider<OnboardingPresenter<OnboardingView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ReportRequestFactory create(ScreenModule component,
      Provider<OnboardingPresenter<OnboardingView>> provider) {
    return new ReportRequestFactory(component, provider);
  }

  public static Presenter<OnboardingView> provideReportRequest(ScreenModule instance,
      OnboardingPresenter<OnboardingView> param1) {
    return Preconditions.checkNotNull(instance.provideOnboardingPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Presenter<OnboardingView> get() {
    // A fresh fetch and a fresh module call happen on each call.
    return provideReportRequest(component, provider.get());
  }
}
