/*
 * Launch screen that routes the user onward on behalf of a module-selector presenter. onCreate
 * binds views, may call openParkPlus depending on the launch extras, then attaches itself as the
 * presenter's view. Each onResume calls checkLoginState, and the presenter answers through one of
 * the show methods. Most of those start the target activity and finish this one, so Back does not
 * return here.
 */
package com.torderel.accountManagement.ui.authenticated.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordResumeApp;
import com.torderel.accountManagement.ui.authenticated.genericinfodialog.GenericInfoDialog;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.rpp.RppActivity;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpPresenter;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneMvpView;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingActivity;

import app.presenter.ModuleSelectorContract;
import app.presenter.ModuleSelectorView;

import welcome.WelcomeNavigator;

public class SplashActivity extends BaseActivity implements ModuleSelectorView {

    /**
     * Set from outside through SplashActivityInjector when onCreate calls injectSplash; it is null
     * before that call.
     */
    ModuleSelectorContract<ModuleSelectorView> presenter;

    PhoneMvpPresenter<PhoneMvpView> phonePresenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public void showWelcome() {
        WelcomeNavigator.show(this);
    }

    @Override
    public void showModules() {
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    @Override
    public void showPermits() {
        startActivity(new Intent(this, RppActivity.class));
        finish();
    }

    @Override
    public void showLoggedOut() {
        startActivity(LoginActivity.createIntent(this));
        finish();
    }

    @Override
    public void showPasswordPrompt() {
        startActivity(ChangePasswordResumeApp.getStartIntent(this));
        // The password screen is started without finishing, so this activity stays beneath it and
        // also shows the info dialog.
        onInfoClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1: an OK result goes straight to the modules screen, and any other result
        // is handed to the presenter's onDismiss. Other request codes fall through to the base
        // class.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showModules();
            } else {
                presenter.onDismiss();
            }
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getAppComponent().injectSplash(this);
        setUnbinder(ButterKnife.bind(this));
        // Launch extras decide whether openParkPlus runs. A non-null messageType string triggers
        // it; otherwise a body extra triggers it only if its value is a String. This happens
        // before attachView, so the presenter is asked before it has a view.
        if (getIntent() != null && getIntent().getExtras() != null)
            if (getIntent().getExtras().getString("messageType") != null)
                presenter.openParkPlus();
            else if (getIntent().getExtras().containsKey("body")) {
                Object location = getIntent().getExtras().get("body");
                if (location instanceof String)
                    presenter.openParkPlus();
            }
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public void onInfoClick() {
        GenericInfoDialog.newInstance("Hello").show(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkLoginState();
    }

    @Override
    public void showSignIn() {
        // Unlike the other routes this does not call finish, so the splash stays on the back
        // stack.
        startActivity(OnboardingActivity.newIntent(this));
    }
}
