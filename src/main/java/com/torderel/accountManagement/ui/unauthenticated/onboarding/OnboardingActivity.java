/*
 * Hosts the onboarding fragment declared in its layout and registers itself as that fragment's
 * listener. The fragment's request to load content is passed on to the injected presenter, and
 * onDismiss closes the screen.
 */
package com.torderel.accountManagement.ui.unauthenticated.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.CustomOnboardingFragment.OnboardingFragment;

import onboardingcallback.OnboardingListener;
import onboardingmvp.OnboardingView;
import onboardingmvp.Presenter;

public class OnboardingActivity extends BaseActivity implements OnboardingView, OnboardingListener {
    /*
    * Members
    * */
    Presenter<OnboardingView> presenter;

    protected OnboardingFragment fragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Injection has to come before presenter.attachView below, which reads the presenter
        // field.
        getAppComponent().injectOnboarding(this);
        Unbinder unbinder = ButterKnife.bind(this);
        setUnbinder(unbinder);
        // The fragment comes from the layout by id; if none is found, skipping and finishing never
        // reach loadContent.
        fragment = (OnboardingFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_onboarding);
        if (fragment != null) {
            fragment.setListener(this);
        }
        presenter.attachView(this);
        // Subclass hook, called last, once the presenter is attached and the listener is wired.
        onContentReady();
    }

    /*
    * Interface's Implementation
    * */

    @Override
    public void loadContent() {
        presenter.loadContent();
    }

    @Override
    public void onDismiss() {
        // Closes this activity when the presenter dismisses the view.
        finish();
    }

    public void onContentReady() {
        // Hook for subclasses
    }
}
