/*
 * Shared base for the app's activities, implementing the view calls presenters make: alerts,
 * snackbars, toasts, and the progress, no-network and no-server panels, each skipped when the
 * layout lacks it. onCreate builds the dependency component that getAppComponent hands out.
 * Between onStart and onStop a local "FBMessage" receiver is registered, and it shows a message as
 * an alert only while the activity is resumed and no progress panel is visible. Listeners stored
 * by setSortOrder, setViewMode and showFilter are passed to the matching rating or feedback dialog
 * as it attaches. A tap outside a focused text field drops its focus and hides the keyboard.
 */
package com.torderel.accountManagement.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnTouch;
import butterknife.Optional;
import butterknife.Unbinder;

import com.torderel.EPark.R;
import com.torderel.accountManagement.MyParkingApp;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.di.AccountManagementComponent;
import app.di.UiInjector;

import dialogs.DoYouLikeTheAppDialog;
import dialogs.DoYouLikeTheAppListener;
import dialogs.FeedbackListener;
import dialogs.GiveFeedbackDialog;
import dialogs.GiveRatingDialog;
import dialogs.RatingListener;

import app.di2.ScreenModule;

import app.util.AppUtils;
import app.util.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements AccountViewPresenter, MvpView {
    /**
     * Used as the OK handler in showAlert; it closes the alert.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Snackbar action with no work of its own; tapping the action still dismisses the Snackbar.
     */
    private static void dismissSnackbar(View view) {
    }

    /**
     * These panels may be absent from a layout, so every use checks for null.
     */
    @BindView(R.id.rl_no_network_connectivity) RelativeLayout rlNoNetworkConnectivity;
    @BindView(R.id.rl_no_server_response)RelativeLayout rlNoServerResponse;
    @BindView(R.id.ll_progress_bar) LinearLayout llProgressBar;
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    /**
     * Starts true, so broadcasts that arrive before the first onResume are ignored.
     */
    private boolean isPaused = true;
    /**
     * Shows the MESSAGE_KEY extra as an alert only when the activity is resumed, the extra is
     * present, and the progress panel exists and is not visible. In every other case the broadcast
     * is dropped.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isPaused) {
                if ((intent.getExtras() != null) && (intent.getExtras().getString("MESSAGE_KEY") != null)) {
                    if (llProgressBar != null) {
                        if (llProgressBar.getVisibility() != View.VISIBLE) {
                            showAlert(intent.getExtras().getString("MESSAGE_KEY"));
                        }
                    }
                }
            }
        }
    };

    public void onMessageReceived(String message) {
    }

    private DoYouLikeTheAppListener ratingListener = null;
    private FeedbackListener feedbackListener = null;
    private RatingListener likeListener = null;

    /**
     * True when either the GPS or the network provider is enabled; false if the LocationManager is
     * unavailable or both providers are off.
     */
    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (lm != null) {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        if (gps_enabled || network_enabled) {
            return true;
        } else {
            return false;
        }
    }

    public UiInjector getAppComponent() {
        return appComponent;
    }

    /**
     * Built in onCreate; getAppComponent returns null before that.
     */
    private UiInjector appComponent;

    /**
     * Stays on screen until its Dismiss action is tapped. An empty message is never shown; the
     * newly made Snackbar is dismissed instead.
     */
    private void showSnackbarWithDismiss(String message) {
        Snackbar snackbarWithAction = Snackbar.make(findViewById(android.R.id.content),message,Snackbar.LENGTH_INDEFINITE)
                .setAction("Dismiss", BaseActivity::dismissSnackbar);
        if (!message.equals("")) {
            TextView tv = (TextView) snackbarWithAction.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            snackbarWithAction.show();
        } else {
            snackbarWithAction.dismiss();
        }
    }

    /**
     * Shown for the long duration with white text; showErrorSnackbar uses it.
     */
    private void showPlainSnackbar(String message) {
        Snackbar snackbarWithAction = Snackbar.make(findViewById(android.R.id.content),message,Snackbar.LENGTH_LONG);
        TextView tv = (TextView) snackbarWithAction.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackbarWithAction.show();
    }

    @Override
    public void showAlert (CharSequence message){
        // Non-cancelable, so only OK closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(null)
                .setMessage(message)
                .setPositiveButton("OK", BaseActivity::dismissDialog)
                .create();
        alertDialog.show();
        // The button exists only after show(), so it is widened to full width afterwards. The cast
        // requires the button's parent to use LinearLayout params.
        Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        btn.setLayoutParams(params);
    }

    public void showAlertDialog(CharSequence title, CharSequence message, CharSequence posButtonText, DialogInterface.OnClickListener posClickListener,
                                CharSequence negButtonText, DialogInterface.OnClickListener negClickListener,
                                DialogInterface.OnCancelListener onCancel) {
        // Non-cancelable, so back presses and outside taps don't close it, and onCancel fires only
        // if cancel() is called. Each button dismisses the dialog after running its listener, and
        // a null listener just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(posButtonText, posClickListener).setNegativeButton(negButtonText, negClickListener)
                .setOnCancelListener(onCancel).setTitle(title).setMessage(message).setCancelable(false).show();
    }

    public void onSessionReset() {

    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(getApplicationContext());
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    public Fragment getVisibleFragment(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            if(fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private Unbinder unbinder;

    @Override
    public void showProgress() {
        setProgressVisible(true);
    }

    public void setNoNetworkVisible(boolean visible) {
        // GONE removes the panel from layout instead of leaving blank space.
        if (rlNoNetworkConnectivity != null) {
            if (visible) {
                rlNoNetworkConnectivity.setVisibility(View.VISIBLE);
            } else {
                rlNoNetworkConnectivity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideKeyboard() {
        // With a focused view, the keyboard is hidden from that view's window. With no focus, and
        // only when the service is an InputMethodManager, the content root's window is used. With
        // no focus and a service of another type, nothing happens.
        if (getCurrentFocus() != null || !(getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager)) {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && findViewById(android.R.id.content) != null) {
                imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
            }
        }
    }

    /**
     * A null message becomes the fixed fallback text.
     */
    public void showErrorSnackbar(String message) {
        if (message != null) {
            showPlainSnackbar(message);
        } else {
            showPlainSnackbar("Some Error Occurred!");
        }
    }

    @Override
    public void showToast(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Some Error Occurred!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void loadAccounts() {
        // If starting the intent from AppUtils throws, the exception is ignored and nothing is
        // shown.
        try{
            startActivity(AppUtils.INSTANCE.playStoreIntent());
        } catch (Exception e) {

        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Optional
    @OnTouch({2131362353, 2131362548, 2131362549})
    public boolean blockTouch(MotionEvent event) {
        return true;
    }

    @Override
    public void hideProgress() {
        setProgressVisible(false);
    }

    @Override
    public void showSnackbar(String message) {
        showSnackbarWithDismiss(message);
    }

    @Override
    public void navigateToLogin() {
        // finish() removes this activity so Back doesn't return to it.
        startActivity(LoginActivity.createIntent(this));
        finish();
    }

    @Override
    public void showFilter(RatingListener ratingListener) {
        // Stored as likeListener and handed to a GiveRatingDialog when one attaches.
        this.likeListener = ratingListener;
    }

    @Override
    public void showParkingSession() {
        // A visible fragment is refreshed by detaching and reattaching it, which rebuilds its
        // view. Only when no fragment is visible and this activity implements the parking-session
        // callbacks is a new ParkingSessionFragment added.
        Fragment visibleFragment = getVisibleFragment();
        if(visibleFragment != null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .detach(visibleFragment)
                    .attach(visibleFragment)
                    .commit();
        } else if(this instanceof ParkingSessionFragment.ParkingSessionCallbacks){
            ParkingSessionFragment fragment = ParkingSessionFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_main_content, fragment, "ParkingSessionFragment")
                    .commit();
        }
    }

    @Override
    public void showSnackbarRes(int resId) {
        showSnackbar(getString(resId));
    }

    @Override
    public String getStringRes(int resId) {
        return getString(resId);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so view inflation goes through ViewPump's interceptors; this has to
        // happen here, before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        // Only an ACTION_UP while an EditText has focus is checked, and the event always continues
        // to the normal dispatch.
        if (view != null && event.getAction() == MotionEvent.ACTION_UP && view instanceof EditText) {
            // Touch point mapped into the focused field's parent coordinates
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // For example, a field at screen x 300 with left 40, tapped at raw x 100, gives 100 +
            // 40 − 300 = −160, which is below left, so the tap counts as outside. A raw x of 320
            // gives 60, which lies inside.
            float x = event.getRawX() + view.getLeft() - location[0];
            float y = event.getRawY() + view.getTop() - location[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                view.clearFocus();
                // If clearing focus leaves no focused view, hideKeyboard uses the content root's
                // window instead.
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showAlertRes(int resId) {
        showAlert(getString(resId));
    }

    @Override
    public void setSortOrder(DoYouLikeTheAppListener ratingListener) {
        // Stored and handed to a DoYouLikeTheAppDialog when one attaches.
        this.ratingListener = ratingListener;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Only the first matching dialog type with a non-null listener is served, and a listener
        // must be stored before its dialog attaches to reach it.
        if (fragment instanceof DoYouLikeTheAppDialog && ratingListener != null) {
            DoYouLikeTheAppDialog ratingDialog = (DoYouLikeTheAppDialog) fragment;
            ratingDialog.setListener(ratingListener);
        } else if (fragment instanceof GiveFeedbackDialog && feedbackListener != null) {
            GiveFeedbackDialog fragmentDialog = (GiveFeedbackDialog) fragment;
            fragmentDialog.setListener(feedbackListener);
        } else if (fragment instanceof GiveRatingDialog && likeListener != null) {
            GiveRatingDialog fragmentDialog = (GiveRatingDialog) fragment;
            fragmentDialog.setListener(likeListener);
        }
    }

    @Override
    public void setNoServerVisible(boolean visible) {
        if (rlNoServerResponse != null) {
            if (visible) {
                rlNoServerResponse.setVisibility(View.VISIBLE);
            } else {
                rlNoServerResponse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void refresh() {
        // The listener stored by showFilter reaches this dialog in onAttachFragment.
        GiveRatingDialog.Companion.newInstance().show(getSupportFragmentManager(), "Give Rating");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate; it combines a screen module for this activity with the
        // application's component.
        appComponent = AccountManagementComponent.builder()
                .screenModule(new ScreenModule(this))
                .appComponent(((MyParkingApp) getApplication())
                        .getAppComponent())
                .build();
    }

    @Override
    protected void onDestroy() {
        // Null when no subclass called setUnbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing stops stored listeners from being passed to dialogs after destruction.
        ratingListener = null;
        likeListener = null;
        feedbackListener = null;
        super.onDestroy();
    }

    @Override
    public void onError(int resId) {
        showErrorSnackbar(getString(resId));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops messageReceiver from showing alerts while the activity is paused.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isPaused = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so the receiver is registered only while the
        // activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("FBMessage"));
    }

    @Override
    protected void onStop() {
        super.onStop();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    public void showSummary() {
        // The listener stored by setSortOrder reaches this dialog in onAttachFragment.
        DoYouLikeTheAppDialog.Companion.newInstance().show(getSupportFragmentManager(), "DoYouLikeTheApp");
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (llProgressBar != null) {
            if (visible) {
                llProgressBar.setVisibility(View.VISIBLE);
            } else {
                llProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearFilters() {
        // The listener stored by setViewMode reaches this dialog in onAttachFragment.
        GiveFeedbackDialog.Companion.newInstance().show(getSupportFragmentManager(), "Give Feedback");
    }

    @Override
    public void setViewMode(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * Called by BaseFragment and BaseDialogFragment when they attach; empty by default.
     */
    public void onFragmentAttached() {
    }

    @Override
    public void showMainContent() {
        // Hides both error panels at once.
        setNoNetworkVisible(false);
        setNoServerVisible(false);
    }

    @Override
    public void showInfoMessage(String message) {
        showSnackbar(message);
    }

    @Override
    public void navigateToHome() {
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    @Override
    public String getStringResource(int resourceId) {
        return getString(resourceId);
    }

    @Override
    public void showError(CharSequence errorMessage) {
        // A null message falls through to showErrorSnackbar's fallback text.
        showErrorSnackbar(errorMessage != null ? errorMessage.toString() : null);
    }

    @Override
    public void showErrorRes(int resId) {
        showErrorSnackbar(getString(resId));
    }

    @Override
    public void showNoConnection(boolean isWarning) {
        setNoNetworkVisible(isWarning);
    }

    @Override
    public void showNetworkError(boolean visible) {
        setNoNetworkVisible(visible);
    }

    @Override
    public void showDialogRes(int resourceId) {
        // Shown as a non-cancelable alert with the string's text.
        showAlertRes(resourceId);
    }

    @Override
    public void showHint(int arg) {
        showSnackbarRes(arg);
    }

    @Override
    public void showMessage(String message) {
        // Messages go to an alert, not a snackbar.
        showAlert(message);
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }
}
