/*
 * Runs the signed-in main screen: a drawer layout with two navigation views, a toolbar title, and
 * one content container whose fragment is swapped on the presenter's request through the MainView
 * methods. The presenter is attached in onCreate, after injection and view binding, and detached
 * in onDestroy. A menu tap only records the chosen item and closes the drawers. The drawer-closed
 * callback then runs that navigation, either calling the presenter or showing the no-network view.
 * Other screens are started with request codes whose results are handled in onActivityResult. New
 * push tokens reach the presenter both from the Firebase instance-id fetch at setup and from a
 * local broadcast receiver registered between onStart and onStop.
 */
package com.torderel.accountManagement.ui.authenticated.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.activesession.ActiveSessionFragment;
import androidx.core.text.HtmlCompat;
import app.fenlator.FenlaTorFragment;
import app.brarevo.CydeTecVendorsFragment;
import app.util.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import deals.Business;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.deals.DealsActivity;
import com.torderel.accountManagement.ui.authenticated.defaultphone.DefaultPhoneDialog;
import com.torderel.accountManagement.ui.authenticated.lowaccountbalance.LowAccountBalanceDialog;
import com.torderel.accountManagement.ui.authenticated.main.account.AddAccountFundsFragment;
import com.torderel.accountManagement.ui.authenticated.main.manageaccount.ManageAccountFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendFragment;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.authenticated.main.secure.WebViewFragment;
import com.torderel.accountManagement.ui.authenticated.payment.secure.SecurePaymentActivity;
import com.torderel.accountManagement.ui.authenticated.payment.settings.PaymentSettingsActivity;
import com.torderel.accountManagement.ui.authenticated.phone.PhoneActivity;
import com.torderel.accountManagement.ui.authenticated.phone.add.AddPhoneActivity;
import com.torderel.accountManagement.ui.authenticated.profile.ProfileActivity;
import com.torderel.accountManagement.ui.authenticated.report.AccountReportActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionActivity;
import com.torderel.accountManagement.ui.authenticated.vehicle.VehicleActivity;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialog;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.common.contactus.ContactUsFragment;
import com.torderel.accountManagement.ui.common.findparking.FindParkingFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Implements the callback interfaces of every fragment and dialog it hosts, so each reports back
 * here; this class then either acts directly or forwards to the presenter.
 */
public class MainActivity extends BaseActivity implements MainView,
        View.OnClickListener,  NavigationView.OnNavigationItemSelectedListener,
        ParkingSessionFragment.ParkingSessionCallbacks,
        ActiveSessionFragment.ActiveSessionCallbacks,
        ManageAccountFragment.ManageAccountCallbacks,
        AddAccountFundsFragment.AddAccountFundsCallbacks,
        WebViewFragment.WebViewCallbacks,
        ParkAFriendFragment.ParkAFriendCallbacks,
        FindParkingFragment.FindParkingCallbacks,
        FenlaTorFragment.ParkAFriendCallbacks,
        ContactUsFragment.ContactUsCallbacks,
        DefaultPhoneDialog.DefaultPhoneListener,
        LowAccountBalanceDialog.LowAccountBalanceDialogListener
{

    //region Injected
    /** The drawer layout */
    @BindView(R.id.drawer_layout_main) DrawerLayout drawerLayout;
    /**
     * Navigation view holding the parking menu; the presenter-driven methods below check, hide and
     * show its items by id.
     */
    @BindView(R.id.nv_parking) NavigationView nvParking;
    /**
     * Navigation view whose first header holds the user name, balance, spinners and retry buttons;
     * opening this drawer reloads those values.
     */
    @BindView(R.id.nv_user) NavigationView nvUser;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_app_title) TextView tvAppTitle;
    @BindView(R.id.tv_app_version) TextView tvAppVersion;
    @BindView(R.id.ll_progress_bar) LinearLayout llProgressBar;
    //endregion

    //region Fields
    ProgressBar balanceProgressBar;
    /**
     * Header views looked up in setupDrawer; the visibility toggles below rely on setupDrawer
     * having run first.
     */
    ProgressBar userNameProgressBar;
    TextView accountBalanceText;
    TextView userNameText;
    Button retryUserNameButton;
    Button retryAccountBalanceButton;
    /**
     * Set by a menu tap and cleared after onDrawerClosed acts on it, so a drawer closing without a
     * tap navigates nowhere.
     */
    boolean hasPendingNavigation = false;
    /**
     * Id of the last tapped or programmatically selected item, read by onDrawerClosed; 0 until the
     * first selection.
     */
    private int selectedMenuItemId = 0;
    private ActionBarDrawerToggle drawerToggle;
    /** The selected (checked) menu item */
    private MenuItem checkedMenuItem;




    /**
     * Used across the lifecycle; the token paths check it for null because they may fire outside
     * the attached window.
     */
    MainPresenter<MainView> presenter;
    /**
     * This same instance is placed in the content container by showNoParkingSession and by the
     * retry handler when no fragment is visible.
     */
    ParkingSessionFragment parkingSessionFragment;
    /**
     * This same instance is placed by hideParkingSession, and requestEndSession reaches its
     * presenter directly.
     */
    ActiveSessionFragment activeSessionFragment;
    //endregion

    //region Creator and Constructors

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before attachView, which uses the presenter field.
        getAppComponent().injectMain(this);
        // Binding before setupDrawer fills the @BindView fields it uses; the unbinder is handed to
        // the base activity to release later.
        setUnbinder(ButterKnife.bind(this));
        // Attached before setupDrawer, because setupDrawer calls presenter.openMenu and
        // presenter.setupView.
        presenter.attachView(this);

        setupDrawer();
    }

    /**
     * Explicit intent other screens use to open this activity.
     */
    public static Intent createIntent(final Context context)
    {
        return new Intent(context, MainActivity.class);
    }
    //endregion

    //region Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onDestroy(){
        // Detaches first so the presenter drops this view before the activity's own teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The right-menu action opens the END drawer. Any other item goes to the drawer toggle
        // first, which handles the hamburger, and then to the default handling. The result is
        // false only if none of them consumed it.
        int id = item.getItemId();
        boolean result = false;
        if (id == R.id.action_openRight) {

            drawerLayout.openDrawer(Gravity.END);
            result = true;
        } else {
            if (drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)) {
                result = true;
            }
        }
        return result;
    }
    //endregion

    //region Lifecycle
    @Override
    protected void onResume() {
        super.onResume();
        // Unlock the drawer and disable the edges locked closed
        if (drawerLayout != null) {
            // Lets both drawers be swiped again on return, whatever lock mode was left set.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        // The presenter receives the view again on each resume, not only at attach time.
        presenter.onViewResume(this);
    }
    //endregion

    //region Private Methods
    protected void setupDrawer() {

        // Installs the toolbar as the action bar; the built-in title is hidden because
        // setToolbarTitle writes to tvAppTitle instead.
        setSupportActionBar(this.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }


        // Drawer toggle subclass that links the drawers to the toolbar icon and hosts the
        // deferred-navigation logic.
        drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer) {
            /** Called when a drawer has settled in a completely open state */
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                onDrawerSlide(drawerView, 0);

                // Only the user drawer triggers a reload. Name and balance are blanked first so
                // stale values are not shown while loadSummary and loadBalance run.
                if (drawerView.equals(nvUser)) {
                    // An empty name still goes through the greeting format in setUserName, so the
                    // header shows the greeting without a name.
                    setUserName("");
                    setBalanceText("");
                    presenter.loadSummary();
                    presenter.loadBalance();
                }
                // Rebuilds the options menu once either navigation view has settled open.
                if (drawerView.equals(nvUser) || drawerView.equals(nvParking)) {
                    supportInvalidateOptionsMenu();
                }
                hideKeyboard();
            }

            /** Called when a drawer has settled in a completely closed state */
            @Override
            public void onDrawerClosed(@NonNull final View drawerView) {
                // Acts only on a tap recorded by onNavigationItemSelected or left by showCydeTec.
                // The switch runs here, after the drawer has fully closed, rather than at tap
                // time.
                if(hasPendingNavigation)
                {
                    // Each menu id maps to one presenter call. Most of them check connectivity
                    // first and otherwise show the no-network overlay; contact_us, faq and the two
                    // optional items run without that check.
                    switch(selectedMenuItemId) {

                        // For example, a parking session tap while offline calls
                        // setNoNetworkVisible(true) instead of presenter.onResume. The flag is
                        // still cleared below, so closing the drawer again does not retry.
                        case R.id.parking_session:
                            if(isNetworkConnected()){
                                presenter.onResume();
                            }else{
                                setNoNetworkVisible(true);
                            }
                            break;

                        case R.id.park_a_friend:
                            if(isNetworkConnected()){
                                presenter.resetSession();
                            }else{
                                setNoNetworkVisible(true);
                            }
                            break;
                        case R.id.find_parking:
                            if(isNetworkConnected()){
                                presenter.onSupportClicked();
                            }else{
                                setNoNetworkVisible(true);
                                }

                                break;

                        case R.id.find_my_car:
                            if(isNetworkConnected()){
                                presenter.onLoadFailed();
                           }else{
                                setNoNetworkVisible(true);
                            }
                            break;
                        // Runs presenter.onStop with no network check.
                        case R.id.contact_us:
                            presenter.onStop();
                            break;
                        case R.id.faq:
                            presenter.openFaq();
                            break;
                        case R.id.sign_out:
                            if(isNetworkConnected()){
                                presenter.logout();
                            }else{
                                setNoNetworkVisible(true);
                            }
                            break;
                        case R.id.manage_account:
                            if(isNetworkConnected()){
                                presenter.showOfflineState();
                            }else{
                                setNoNetworkVisible(true);
                            }
                            break;
                        case R.id.add_account_funds:
                            if(isNetworkConnected()){
                                presenter.onSessionCleared();
                            }else{
                                setNoNetworkVisible(true);
                            }
                            break;

                        // The two optional items, shown or hidden by setSwipeRefreshing and
                        // setNotificationsEnabled, skip the network check.
                        case R.id.ppLeftMenu_menuItem_cydeTec:
                            presenter.openCydeTec();
                            break;

                        case R.id.authParing_menuItem_rpp:
                            presenter.requestModuleSelection();
                            break;
                    }



                    // Cleared for every id, including ids with no case, so each tap produces at
                    // most one navigation.
                    hasPendingNavigation=false;
                }

            }

            @Override
            public void onDrawerSlide(@NonNull final View drawerView, final float slideOffset) {
                // Always pass a zero offset so the hamburger icon does not animate while sliding.
                super.onDrawerSlide(drawerView, 0);
                // Rebuilds the options menu on every slide step of either navigation view.
                if(drawerView.equals(nvUser) || drawerView.equals(nvParking) ) {
                    supportInvalidateOptionsMenu();
                }
                hideKeyboard();
            }


        };

        // Registering the toggle routes open, close and slide events to the overrides above.
        // syncState then aligns the hamburger icon with the current drawer state.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();


        // Setup navigation view
        nvUser = (NavigationView) findViewById(R.id.nv_user);
        // Taps in both views go to onNavigationItemSelected.
        nvUser.setNavigationItemSelectedListener(this);

        nvParking = (NavigationView) findViewById(R.id.nv_parking);
        nvParking.setNavigationItemSelectedListener(this);

        //region Select default menu item
        checkedMenuItem = nvParking.getMenu().findItem(R.id.parking_session);
        // A default checked item is required: onNavigationItemSelected and showCydeTec call
        // setChecked on checkedMenuItem without a null check.
        checkedMenuItem.setChecked(true);
        //endregion

        userNameText = (TextView) nvUser.getHeaderView(0).findViewById(R.id.tv_user_name);
        // All header lookups use header index 0 of the user view.
        accountBalanceText = (TextView) nvUser.getHeaderView(0).findViewById(R.id.tv_account_balance);
        userNameProgressBar = (ProgressBar) nvUser.getHeaderView(0).findViewById(R.id.pb_loading_user_name);;
        balanceProgressBar = (ProgressBar) nvUser.getHeaderView(0).findViewById(R.id.pb_loading_balance);;
        LinearLayout processingPaymentText = (LinearLayout) nvUser.getHeaderView(0).findViewById(R.id.ll_processing_payment);
        retryUserNameButton = (Button) nvUser.getHeaderView(0).findViewById(R.id.btn_retry_user_name);
        // Both retry buttons share onClick, which dispatches on view id.
        retryUserNameButton.setOnClickListener(this);
        retryAccountBalanceButton = (Button) nvUser.getHeaderView(0).findViewById(R.id.btn_retry_account_balance);
        retryAccountBalanceButton.setOnClickListener(this);
        // The presenter starts only after the header views and listeners exist, since its
        // callbacks write to them.
        presenter.openMenu();
        presenter.setupView();
        // The activity-scoped success listener is dropped when the activity stops, so a late token
        // fetch cannot reach a stopped screen.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> onFirebaseToken(instanceIdResult));
    }

    /**
     * Same presenter hook the broadcast receiver uses, guarded the same way against a missing
     * presenter.
     */
    private void onFirebaseToken(InstanceIdResult instanceIdResult){
        String  token = instanceIdResult.getToken();
        if(presenter!= null)
            presenter.onParkingIdChanged(token);
    }

    /**
     * Passes the selected Business under the VENDOR extra to the deals screen.
     */
    private void openDeals(Business b) {
        Intent intent = new Intent(this, DealsActivity.class);
        intent.putExtra("VENDOR", b);
        startActivity(intent);
    }

    //endregion

    //region Listeners and Callbacks

    @Override
    public void setSwipeRefreshing(final boolean show) {
        // Shows or hides the optional cydeTec menu item; the flag is applied directly as its
        // visibility.
        MenuItem m =  nvParking.getMenu().findItem(R.id.ppLeftMenu_menuItem_cydeTec);
        m.setVisible(show);

    }

    @Override
    public void setNotificationsEnabled(boolean enabled){
        // Shows or hides the optional rpp menu item.
        MenuItem m =  nvParking.getMenu().findItem(R.id.authParing_menuItem_rpp);
        m.setVisible(enabled);
    }

    @Override
    public void showCydeTec() {
        // Selects the cydeTec item without a tap. It moves the check mark and records the id, but
        // clears the pending flag so the next drawer close does not navigate again.
        MenuItem cydeTec =  nvParking.getMenu().findItem(R.id.ppLeftMenu_menuItem_cydeTec);
        if(cydeTec != null) {
            checkedMenuItem.setChecked(false);
            cydeTec.setChecked(true);
            checkedMenuItem = cydeTec;

            hasPendingNavigation =false;
            selectedMenuItemId = cydeTec.getItemId();
        }

        // The title comes from the local-deals string, not from the menu item.
        setToolbarTitle(getStringResource(R.string.local_deals_menu_title));


        // load deals here
        CydeTecVendorsFragment brareVo = new CydeTecVendorsFragment();
        // Each vendor picked in the list opens its deals screen.
        brareVo.setSelectionListener(b ->{
            // show deals for this
            this.openDeals(b);
        });
        // The fragment is not added to the back stack, so Back leaves this content instead of
        // restoring the previous fragment. The same applies to the other swaps below.
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                .replace(R.id.activity_main_content, brareVo, "LOCAL_DEALS_FRAGMENT")
                .commit();
    }

    @Override
    public void showSessionExpired() {
        // Fills the version label by formatting R.string.version with a fixed build string.
        String BUILD_VERSION="3.0.38";
        String appVersion = getResources().getString(R.string.version, BUILD_VERSION);
        tvAppVersion.setText(appVersion);
    }

    @Override
    public void showLoadFailedView() {

        // Places the FenlaTorFragment in the content container.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.activity_main_content, FenlaTorFragment.newInstance(), "FenlaTorFragment")
                .commit();
    }

    @Override
    public void setToolbarTitle(String title) {
        // Titles go to the custom title view, since the action bar's own title is disabled in
        // setupDrawer.
        tvAppTitle.setText(title);
    }

    @Override
    public String getStringResource(int resId) {
        // Lets the presenter resolve strings without a Context.
        return getString(resId);
    }

    @Override
    public void onDefaultPhoneSaved() {
        // Re-runs presenter setup once a default phone is chosen.
        presenter.setupView();
    }

    @Override
    public void showAddPhoneScreen() {
        // Request code 4; an OK result re-runs presenter.setupView in onActivityResult.
        startActivityForResult(AddPhoneActivity.createIntent(this), 4);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void startPaymentActivity(String paymentGateUrl, String sessionKey) {
        // Request code 7; any message the payment screen returns is shown as a centred HTML alert.
        startActivityForResult(SecurePaymentActivity.createIntent(this, paymentGateUrl, sessionKey), 7);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onSessionStarted() {

    }

    @Override
    public void onStartSessionRequested() {
        // Request code 2; onActivityResult starts polling in the ParkAFriendFragment on OK.
        startActivityForResult(StartCydaRexActivity.createIntent(this), 2);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void setBalanceText(String balance) {
        // Looks the view up again from the header instead of using accountBalanceText; both refer
        // to the same header view.
        TextView accountBalance = (TextView) nvUser.getHeaderView(0).findViewById(R.id.tv_account_balance);
        accountBalance.setText(balance);
    }

    @Override
    public void showOfflineView() {

        // Places the ManageAccountFragment in the content container.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.activity_main_content, ManageAccountFragment.newInstance(), "ManageAccountFragment")
                .commit();
    }

    @Override
    public void closeScreen() {
        // Passes the balance exactly as currently displayed, including any empty string set when
        // the drawer opened.
        String currentBalance = this.accountBalanceText.getText().toString();
        presenter.onBalanceUpdated(currentBalance);



    }

    @Override
    public void showLowBalanceWarning() {
        // Shows the low-balance dialog on the support fragment manager.
        LowAccountBalanceDialog.newInstance().show(this.getSupportFragmentManager());
    }


    @Override
    public void showParkingConfirmation(final String sessionId,final LatLng latLng,final String html,final  Runnable callback) {

        // The callback is handed to the dialog unchanged; this activity does not invoke it.
        ZoneHtmlInfoDialog.newInstance(sessionId, latLng, html,callback).show(getSupportFragmentManager(), ZoneHtmlInfoDialog.TAG);

    }

    @Override
    public void onShowActiveSessionsRequested() {
        // Request code 3; on OK, any message extra is shown via showMessage.
        startActivityForResult(ActiveCydaRexActivity.createIntent(this), 3);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void openAddFunds() {
        // Closes only the END drawer; hideLoadingBar closes the START one.
        if(drawerLayout !=null) {
            drawerLayout.closeDrawer(Gravity.END);
        }

    }

    @Override
    public void onDismissed() {
        // Uses the AddFundsFragment tag, the same tag onActivityResult uses for result 2121.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.activity_main_content, AddAccountFundsFragment.newInstance(), "AddFundsFragment")
                .commit();
    }

    @Override
    public void showParkingSelector() {
        // Not cancelable, so Back or an outside tap cannot dismiss it.
        DefaultPhoneDialog dialog = DefaultPhoneDialog.newInstance();
        dialog.setCancelable(false);
        dialog.show(this.getSupportFragmentManager());
    }

    @Override
    public void openParkingAt(String prompt,LatLng latLng){
        // Shorter dialog variant: prompt and location only, with no session id or callback.
        ZoneHtmlInfoDialog.newInstance(prompt,latLng).show(getSupportFragmentManager(), ZoneHtmlInfoDialog.TAG);
    }


    @Override
    public void showEmptyState() {
        // Hides the find_my_car item; showRetryState shows it again.
        MenuItem fenlaTor =  nvParking.getMenu().findItem(R.id.find_my_car);
        fenlaTor.setVisible(false);
    }

    @Override
    public void onSessionStopped() {
        // Both stopped and expired sessions lead to the same presenter path.
        presenter.onNoParkingSession();
    }

    @Override
    public void onSessionExpired() {
        presenter.onNoParkingSession();
    }

    @Override
    public void requestEndSession() {
        // The active session screen's presenter stops the session once the user confirms.
        showAlertDialog(null, "Do you want to end your parking session now?", "End session",
                (dialog, which) -> activeSessionFragment.presenter.endSession(), "Cancel", null, null);
    }

    @Override
    public void trackEvent(String name) {
        // Logs the named event with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(name, null);
    }

    @Override
    public void hideParkingSession() {
        // Places the activeSessionFragment in the content container.
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                .replace(R.id.activity_main_content, activeSessionFragment, "ActiveSessionFragment")
                .commit();
    }

    @Override
    public void setUserName(String userName) {
        TextView userNameTextView = (TextView) nvUser.getHeaderView(0).findViewById(R.id.tv_user_name);
        // The name is inserted into the R.string.user_profile_greeting format.
        userNameTextView.setText(getString(R.string.user_profile_greeting, userName));
    }

    @Override
    public void openProfile() {
        // Started without a request code, so its result is never delivered here.
        startActivity(ProfileActivity.createIntent(this));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    @Override
    public void showNoParkingSession() {

        // Places the parkingSessionFragment in the content container.
        getSupportFragmentManager()
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .replace(R.id.activity_main_content, parkingSessionFragment, "ParkingSessionFragment")
                    .commit();
    }

    @Override
    public void openParkingSession() {
        // Uses the ParkAFriendFragment tag that onActivityResult looks up for request code 2.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.activity_main_content, ParkAFriendFragment.newInstance(), "ParkAFriendFragment")
                .commit();
    }

    /**
     * Does nothing if no fragment has the tag. commitNow removes the fragment synchronously, so
     * the drawers are unlocked only after it is gone.
     */
    public void removeFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if ( null != fragment )
        {
            fm.beginTransaction().disallowAddToBackStack().remove( fragment ).commitNow();
            unlockDrawer();
        }
    }

    @Override
    public void onHomeRequested() {
        // Opens the system location settings with request code 5; an OK result reattaches the
        // visible fragment.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult( intent, 5 );
    }

    @Override
    public void setBalanceVisible(boolean visible) {
        // Swaps the user-name spinner and text. setErrorVisible also drives the same text, so the
        // last call decides it: setErrorVisible(true) followed by setBalanceVisible(false) shows
        // the text while the retry button stays visible.
        if(visible){
            userNameProgressBar.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);
        }
        else{
            userNameProgressBar.setVisibility(View.GONE);
            userNameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        // Swaps the user-name retry button and the user-name text.
        if(visible){
            retryUserNameButton.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);
        }
        else{
            retryUserNameButton.setVisibility(View.GONE);
            userNameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void confirmEndSession() {
        // Goes straight to the cydeTec screen.
        this.showCydeTec();
    }

    @Override
    public void setBalanceLoading(boolean visible) {
        // Swaps the balance spinner and the balance text; shares that text with setRetryVisible,
        // so the last call decides its visibility.
        if(visible){
            balanceProgressBar.setVisibility(View.VISIBLE);
            accountBalanceText.setVisibility(View.GONE);
        }
        else{
            balanceProgressBar.setVisibility(View.GONE);
            accountBalanceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openPhones() {
        // Request code 6.
        startActivityForResult(PhoneActivity.createIntent(this), 6);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void startSession() {
        // Request code 1; OK calls presenter.onPromptDismissed, and result 2121 shows the
        // add-funds fragment.
        startActivityForResult(StartSessionActivity.newIntent(this), 1);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void openReport() {
        // Started without waiting for a result.
        startActivity(AccountReportActivity.createIntent(this));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void setRetryVisible(boolean visible) {
        // Swaps the balance retry button and the balance text.
        if(visible){
            retryAccountBalanceButton.setVisibility(View.VISIBLE);
            accountBalanceText.setVisibility(View.GONE);
        }
        else{
            retryAccountBalanceButton.setVisibility(View.GONE);
            accountBalanceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openVehicles() {
        // Starts the vehicle screen without a request code.
        startActivity(VehicleActivity.newIntent(this));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void showProgress() {
        // Finishing after starting the splash screen removes this activity from the task, so Back
        // cannot return to it.
        startActivity(SplashActivity.createIntent(this));
        this.finish();
    }

    @Override
    public void hideLoadingBar() {
        if(drawerLayout != null) {
            // Closes only the START drawer.
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void hideError() {
        // Opens the contact page URL from resources in an external viewer.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_us_page_url))));
    }

    @Override
    public void openPaymentManagement() {
        // Opens payment settings.
        startActivity(PaymentSettingsActivity.createIntent(this));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void openPaymentManagement2() {
        // Same intent and transition as openPaymentManagement.
        startActivity(PaymentSettingsActivity.createIntent(this));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void showRetryState() {
        // Makes the find_my_car item visible again.
        MenuItem fenlaTor =  nvParking.getMenu().findItem(R.id.find_my_car);
        fenlaTor.setVisible(true);
    }

    /**
     * Null check, as in onResume and hideLoadingBar.
     */
    public void unlockDrawer(){
        if(drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void hideFaqButton() {

        // Places the FindParkingFragment in the content container.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.activity_main_content, FindParkingFragment.newInstance(), "FindParkingFragment")
                .commit();

    }

    @Override
    public void openUrl(String url){
        // Any app that handles ACTION_VIEW for the parsed URI may open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {


        // Moves the single check mark, so only one item across both views appears selected.
        checkedMenuItem.setChecked(false);
        item.setChecked(true);
        checkedMenuItem = item;

        //region Navigate
        hasPendingNavigation=true;
        // The navigation itself is deferred to onDrawerClosed.
        selectedMenuItemId = item.getItemId();
        //endregion

        // Close both drawers; the pending navigation runs once a drawer has closed
        hideLoadingBar();

        // Closes the END drawer, after hideLoadingBar closed START, so whichever drawer was open
        // fires onDrawerClosed.
        openAddFunds();

        // Returning true tells NavigationView to display the item as selected.
        return true;
    }

    /**
     * Forwards a token from the NEW_TOKEN_KEY extra to the presenter. Broadcasts without that
     * extra, or arriving while the presenter is null, are ignored.
     */
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getExtras() != null && intent.getExtras().get("NEW_TOKEN_KEY") != null) {
                if(presenter != null) {
                    presenter.onParkingIdChanged(intent.getStringExtra("NEW_TOKEN_KEY"));
                }
            }
        }
    };
    /**
     * Registers the receiver for new push tokens.
     */
    @Override protected void onStart() {
        super.onStart();
        // Listens only for local broadcasts with the TokenMessage action, and only while started.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("TokenMessage"));
    }

    /**
     * Unregisters the token receiver.
     */
    @Override protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the receiver is registered at most once at a
        // time.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    //region Methods
    @OnClick({R.id.btn_retry, R.id.btn_back_to_map})
    void onRetryServerApiCall(){

        // Hides both error overlays before retrying.
        setNoServerVisible(false);
        setNoNetworkVisible(false);

        // Detaching and reattaching the visible fragment recreates its view, so it reloads.
        Fragment fragment = getVisibleFragment();
        if(fragment != null){
            getSupportFragmentManager().beginTransaction()
                    .detach(fragment)
                    .attach(fragment)
                    .commit();

        }
        else {
            // When nothing is visible, the parking session fragment is added instead of replacing
            // anything.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_main_content, parkingSessionFragment, "ParkingSessionFragment")
                    .commit();
        }

    }
    //endregion

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Dispatch below is by request code, matching the codes used by the start methods above.
        super.onActivityResult(requestCode, resultCode, data);

        // Code 5 comes from onHomeRequested.
        if(requestCode == 5)
        {
            if(resultCode == Activity.RESULT_OK)
            {
               Fragment f =  getVisibleFragment();
                getSupportFragmentManager().beginTransaction().detach(f).attach(f).commit();
            }
        }
        else if(requestCode == 2) {

            if(resultCode == Activity.RESULT_OK) {
                // Code 2 comes from onStartSessionRequested. The fragment is found by the tag
                // openParkingSession gives it.
                ParkAFriendFragment fragment = (ParkAFriendFragment) getSupportFragmentManager().findFragmentByTag("ParkAFriendFragment");
                fragment.startActiveSessionPolling();
                presenter.showNextScreen();
            }
            else if(resultCode == 2121){
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.activity_main_content, AddAccountFundsFragment.newInstance(), "AddFundsFragment")
                        .commit();
            }

        } else if(requestCode == 1) {

            if(resultCode == Activity.RESULT_OK) {
                // Code 1 comes from startSession.
                presenter.onPromptDismissed();
            }
            else if(resultCode == 2121){
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.activity_main_content, AddAccountFundsFragment.newInstance(), "AddFundsFragment")
                        .commit();
            }

        }else if((requestCode == 4)) {

            if(resultCode == Activity.RESULT_OK) {

               // Code 4 comes from showAddPhoneScreen.
               presenter.setupView();
            }

        } else if((requestCode == 3)) {

            if(resultCode == RESULT_OK) {
                // Shows the message only when the extra is present and non-null.
                if (data != null && data.getExtras() != null && data.getExtras().containsKey(ActiveCydaRexActivity.messageKeyExtra)) {
                    String str = data.getExtras().getString(ActiveCydaRexActivity.messageKeyExtra);
                    if(str != null && str instanceof String){
                        String message = data.getExtras().getString(ActiveCydaRexActivity.messageKeyExtra);
                        showMessage(message);
                    }
                }
            }

        } else if(requestCode == 7) {
            // Runs whatever the result code is, as long as the message extra is present.
            // HtmlCompat mode 0 is the legacy flag set.
            if (data != null && data.getExtras() != null && data.hasExtra("SECURE_PAYMENT_MESSAGE")) {
                String str = data.getExtras().getString("SECURE_PAYMENT_MESSAGE");
                if(str != null && str instanceof String){
                    String message = data.getExtras().getString("SECURE_PAYMENT_MESSAGE");
                    showAlert(HtmlCompat.fromHtml(AppUtils.INSTANCE.centerHtml(message), 0));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the START drawer first, then the END drawer, and only with both closed falls
        // through to the default behaviour.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(final View v) {
        // The user-name retry calls loadBalance, and the balance retry calls loadSummary.
        switch (v.getId()) {
            case R.id.btn_retry_user_name:
                presenter.loadBalance();
                break;
            case R.id.btn_retry_account_balance:
                presenter.loadSummary();
                break;
        }
    }
}
