/*
 * Shows the user's active friend sessions in a RecyclerView, using the MVP pattern. onCreate
 * injects the presenter, adapter and layout manager, attaches this view to the presenter and loads
 * the sessions. The presenter answers through the CydaRexView methods, which fill, trim or close
 * the list. The adapter reports stop requests and expiries through ActiveCydaRexListener, and
 * those are passed on to the presenter. The screen closes with a slide-out animation when the list
 * is empty, on an error, or when the home arrow is pressed. On an error, the message goes back to
 * the caller under MESSAGE_KEY.
 */
package com.torderel.accountManagement.ui.authenticated.activefriendsession;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.analytics.SessionEvents;
import app.galtanix.CydaRexMvpPresenter;
import app.galtanix.CydaRexView;
import cydarex.CheckCydaRexResponse;

public class ActiveCydaRexActivity extends BaseActivity implements CydaRexView,
        ActiveCydaRexAdapter.ActiveCydaRexListener {

    /**
     * The caller reads the error message from the result intent under this key.
     */
    public static String messageKeyExtra = "MESSAGE_KEY";
    public static Intent createIntent(Context context) {
        return new Intent(context, ActiveCydaRexActivity.class);
    }

    /**
     * This is set in onPause so that onResume reloads only when the screen comes back. The first
     * resume skips the reload because setupViews has already loaded the sessions.
     */
    boolean paused;

    CydaRexMvpPresenter<CydaRexView> presenter;

    LinearLayoutManager layoutManager;

    ActiveCydaRexAdapter adapter;

    /**
     * This is the callback for the dialog's Yes button, and the dialog and which arguments are
     * ignored. The adapter passes the row position as sessionDetailId.
     */
    private void stopCydaRex(int sessionId, int sessionDetailId, String licensePlate, DialogInterface arg0, int arg1) {
        presenter.deactivateSession(sessionId, sessionDetailId, licensePlate);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    TextView titleText;

    Toolbar toolbar;

    RecyclerView recyclerView;

    /**
     * toolbar, recyclerView, layoutManager, adapter and presenter must all be set before this
     * runs, because none of them is null-checked. The adapter is attached before the load starts.
     */
    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        presenter.loadActiveSessions();
        adapter.setListener(this);
    }

    /**
     * When there are no sessions left, the screen closes.
     */
    @Override
    public void showEmptyState() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * The error is returned as RESULT_OK with the message attached, so the caller tells an error
     * apart from a normal exit by whether the extra is present.
     */
    @Override
    public void showError(String error) {
        Intent intent = new Intent();
        intent.putExtra(messageKeyExtra, error);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * The keyboard is hidden before the dialog opens. Yes asks the presenter to deactivate the
     * session, and Cancel only dismisses the dialog.
     */
    @Override
    public void showStopDialog(int endId, int sessionDetailId, String licensePlate) {
        String message = "Are you sure you want to stop your friend's session for licence plate: "
            + licensePlate
            + "?";
        hideKeyboard();
        new AlertDialog.Builder(this)
                .setTitle("Stop Friend Session")
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> stopCydaRex(endId, sessionDetailId, licensePlate, dialog, which))
                .setNegativeButton("Cancel", (dialog, which) -> cancelDialog(dialog, which))
                .show();
    }

    @Override
    public void showTitle(String text) {
        titleText.setText(text);
    }

    /**
     * This only logs an analytics event with no parameters. Any change to the list comes through
     * removeSessionItem or showSessions.
     */
    @Override
    public void showDeactivationSuccess() {
        FirebaseAnalytics.getInstance(this).logEvent(SessionEvents.SessionEventsAccessor.getCydaRexEndEvent(), null);
    }

    /**
     * The order matters: injection runs before the presenter is used, views are found before
     * setupViews uses them, and attachView runs before setupViews triggers loadActiveSessions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_friend_session);
        getAppComponent().injectActiveCydaRex(this);
        toolbar = findViewById(R.id.active_friend_session_toolbar);
        recyclerView = findViewById(R.id.rv_active_friend_session_details);
        titleText = findViewById(R.id.tv_active_friend_session_page_title);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView((CydaRexView)this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Removing the adapter makes RecyclerView call the adapter's onDetachedFromRecyclerView,
        // which cancels the pending expiry timer.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes with RESULT_OK and no data, which is different from showError.
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            presenter.loadActiveSessions();
            paused = false;
        }
    }

    /**
     * sessionIndex is a position in the adapter's current list.
     */
    @Override
    public void removeSessionItem(int sessionIndex) {
        adapter.removeSession(sessionIndex);
    }

    /**
     * The adapter calls this on the main thread when a session's end time arrives.
     */
    @Override
    public void onSessionExpired(String plate, int sessionIndex) {
        presenter.onSessionExpired(plate, sessionIndex);
    }

    /**
     * The adapter copies the list and reschedules every expiry task.
     */
    @Override
    public void showSessions(List<CheckCydaRexResponse> responses) {
        adapter.updateSessions(responses);
    }
}
