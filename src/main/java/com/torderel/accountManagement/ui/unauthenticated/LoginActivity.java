/*
 * Runs the signed-out screen: a toolbar, two navigation views in a DrawerLayout, and a content
 * container whose fragment is replaced as the user moves between sign-in, account creation,
 * find-parking and change-password. Menu selections and fragment callbacks go to the
 * NavigationPresenter. The presenter calls back through the MenuNavigationView methods implemented
 * here to close drawers, swap fragments or open external pages. onCreate must run layout,
 * injection, view binding, presenter attach and drawer setup in that order, because setupDrawer
 * immediately asks the presenter for the version and the sign-in screen. checkedMenuItem tracks
 * the single checked item across both menus.
 */
package com.torderel.accountManagement.ui.unauthenticated;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.changepassword.ChangePasswordFragment;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.GenericInfoDialogResetPassword;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialog;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.common.contactus.ContactUsFragment;
import com.torderel.accountManagement.ui.common.findparking.FindParkingFragment;
import com.torderel.accountManagement.ui.unauthenticated.accountcreation.CreateAccountFragment;
import com.torderel.accountManagement.ui.unauthenticated.forgotpassword.ForgotPasswordActivity;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import app.signin2.SignInFragment;

public class LoginActivity extends BaseActivity implements MenuNavigationView,
                                                           NavigationView.OnNavigationItemSelectedListener,
                                                           SignInFragment.SignInCallbacks,
                                                           CreateAccountFragment.CreateAccountCallbacks,
                                                           FindParkingFragment.FindParkingCallbacks,
                                                           VirtualPayMachineFragment.Callbacks, ContactUsFragment.ContactUsCallbacks {
    /**
     * Injected in onCreate before attachView; every menu and fragment callback is routed through
     * it.
     */
    NavigationPresenter<MenuNavigationView> presenter;
    private ActionBarDrawerToggle drawerToggle;

    @BindView(R.id.nv_user)
    NavigationView nvUser;
    @BindView(R.id.nv_parking)
    NavigationView nvParking;
    @BindView(R.id.drawer_layout_login)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;

    /**
     * The one item shown as checked across both navigation views; each selection unchecks it
     * before checking the new item.
     */
    private MenuItem checkedMenuItem;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.activity_login);

        // Injection comes before attachView because presenter is still null until this call.
        getAppComponent().injectLogin(this);
        setUnbinder(ButterKnife.bind(this));
        // Attaching before setupDrawer matters: setupDrawer calls presenter methods, and
        // onSignInFragmentRequested calls getView() without checking for an attached view.
        presenter.attachView(this);

        setupDrawer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it stops calling back
        // into it.
        presenter.detachView();
        super.onDestroy();
    }

    protected void setupDrawer() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The overrides keep the toolbar icon fixed instead of animating it as a drawer slides.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Disables the burger/arrow animation by default
                super.onDrawerSlide(drawerView, 0);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // super.onDrawerOpened moves the icon to its open position, so the offset is
                // forced back to 0 afterwards.
                onDrawerSlide(drawerView, 0);

                // Only opening the user navigation view rebuilds the options menu.
                if (drawerView.equals(LoginActivity.this.nvUser)) {
                    invalidateOptionsMenu();
                }
                showMainContent();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // syncState after registering the listener aligns the toggle icon with the drawer's
        // current state.
        drawerToggle.syncState();

        nvUser.setNavigationItemSelectedListener(this);
        nvParking.setNavigationItemSelectedListener(this);

        // setChecked returns the item itself, so this chain stores the sign-in entry as the
        // initially checked item.
        checkedMenuItem = nvUser.getMenu().findItem(R.id.sign_in).setChecked(true);
        checkedMenuItem.setChecked(true);

        // Initial signed-out menu: sign_out hidden, and sign_in, create_account and find_parking
        // visible; onChangePassword flips all four.
        nvUser.getMenu().findItem(R.id.sign_out).setVisible(false);
        nvUser.getMenu().findItem(R.id.sign_in).setVisible(true);
        nvUser.getMenu().findItem(R.id.create_account).setVisible(true);

        nvParking.getMenu().findItem(R.id.find_parking).setVisible(true);

        // Both calls depend on the view attached in onCreate; the second puts SignInFragment into
        // the content container.
        presenter.onAppVersionRequested();
        presenter.onSignInFragmentRequested();
    }

    @Override
    public void showError(String errorMessage) {
        GenericInfoDialogResetPassword dialog = GenericInfoDialogResetPassword.newInstance(errorMessage);
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void setToolbarTitle(String title) {
        tvAppTitle.setText(title);
    }

    @Override
    public String getStringResource(int resId) {
        return getString(resId);
    }

    /**
     * Offers to open the system location settings; the negative button only cancels the dialog.
     */
    @Override
    public void onHomeRequested() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.no_location_services_title);
        builder.setMessage(R.string.location_services_message);
        builder.setPositiveButton(R.string.location_services_open_settings,
                (dialog, which) -> this.onLocationSettingsClicked(dialog, which));
        builder.setNegativeButton(R.string.location_services_no_thanks,
                (dialog, which) -> LoginActivity.onLocationDialogCancelled(dialog, which));
        builder.show();
    }

    @Override
    public void selectCreateAccountItem() {
        // Moves the single checked state to create_account, the same bookkeeping
        // onNavigationItemSelected does for tapped items.
        checkedMenuItem.setChecked(false);
        MenuItem item = nvUser.getMenu().findItem(R.id.create_account);
        item.setChecked(true);
        checkedMenuItem = item;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_openRight opens the END drawer directly; other items go to the drawer toggle,
        // which handles the home button, and only then to the base class.
        if (item.getItemId() == R.id.action_openRight) {
            drawerLayout.openDrawer(GravityCompat.END);
            return true;
        }

        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // The checked state moves before the dispatch, so it changes even for ids that fall
        // through to return false.
        checkedMenuItem.setChecked(false);
        item.setChecked(true);
        checkedMenuItem = item;

        switch (item.getItemId()) {
            case R.id.sign_in:
                presenter.onSignInRequested();
                return true;
            case R.id.contact_us:
                presenter.onContactUsRequested();
                return true;
            case R.id.faq:
                presenter.onFaqRequested();
                return true;
            case R.id.find_parking:
                presenter.onFindParkingRequested();
                return true;
            case R.id.create_account:
                presenter.onCreateAccountRequested();
                return true;
            case R.id.sign_out:
                // Sign-out needs the network. When connected, the presenter closes the end drawer
                // and clears the session, then the splash screen starts. When offline, only the
                // network error is shown and the session stays.
                if (isNetworkConnected()) {
                    presenter.onSignOutRequested();
                    startActivity(SplashActivity.createIntent(this));
                } else {
                    showNetworkError(true);
                }

                // Returning false tells the NavigationView not to display sign_out as the selected
                // item.
                return false;
        }

        return false;
    }

    private void onLocationSettingsClicked(DialogInterface dialog, int which) {
        this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Static because it uses only the dialog it is given.
     */
    private static void onLocationDialogCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void closeStartDrawer() {
        // The null check covers calls that arrive after unbind, which sets drawerLayout to null.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void closeEndDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void openContactUsPage() {
        // Opens the contact page URL taken from string resources in whichever app handles
        // ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_us_page_url)));
        startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void showAppVersion() {
        // Fills the version resource's format argument with a fixed literal, not a value read from
        // the installed package.
        String appVersion = getString(R.string.version, "3.0.38");
        tvAppVersion.setText(appVersion);
    }

    @Override
    public void showFindParking() {
        // replace swaps out whatever fragment occupies activity_login_content, and
        // disallowAddToBackStack keeps the swap off the back stack, so Back does not return to the
        // previous screen.
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                                   .replace(
                                       R.id.activity_login_content,
                                       FindParkingFragment.newInstance(),
                                       "FindParkingFragment"
                                   )
                                   .commit();
    }

    @Override
    public void showParkingConfirmation(String name, LatLng point, String parkingSelected, Runnable runnable) {}

    @Override
    public void openParkingAt(String zoneId, LatLng latLng) {
        // The dialog receives the zone id and coordinates; TAG identifies it in the fragment
        // manager.
        ZoneHtmlInfoDialog dialog = ZoneHtmlInfoDialog.newInstance(zoneId, latLng);
        dialog.show(getSupportFragmentManager(), ZoneHtmlInfoDialog.TAG);
    }

    @Override
    public void openForgotPassword() {
        Intent intent = ForgotPasswordActivity.newIntent(this);
        startActivity(intent);
    }

    @Override
    public void onBackRequested() {
        // Starting the splash screen and then finishing removes this activity from the back stack.
        startActivity(SplashActivity.createIntent(this));
        finish();
    }

    @Override
    public void onSignIn() {
        presenter.onChangePasswordRequested();
    }

    @Override
    public void onForgotPassword() {
        presenter.onForgotPasswordRequested();
    }

    @Override
    public void onChangePassword() {
        // Switches the menus to the signed-in state, with sign_out shown and sign_in,
        // create_account and find_parking hidden, then shows the change-password screen without a
        // back-stack entry.
        nvUser.getMenu().findItem(R.id.sign_out).setVisible(true);
        nvUser.getMenu().findItem(R.id.sign_in).setVisible(false);
        nvUser.getMenu().findItem(R.id.create_account).setVisible(false);
        nvParking.getMenu().findItem(R.id.find_parking).setVisible(false);
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                .replace(R.id.activity_login_content, ChangePasswordFragment.newInstance(), "ChangePasswordFragment")
                .commit();
    }

    @Override
    public void showCreateAccount() {
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                .replace(R.id.activity_login_content, CreateAccountFragment.newInstance(), "CreateAccountFragment")
                .commit();
    }

    @Override
    public void showSignIn() {
        // SignInFragment is reached through its Kotlin companion object, which supplies both the
        // instance and the tag.
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                                   .replace(R.id.activity_login_content, SignInFragment.Companion.newInstance(), SignInFragment.Companion.getTag())
                                   .commit();
    }

}
