/*
 * Form for starting a parking session in a zone for a chosen licence plate, driven by
 * StartCydaRexPresenter. Typing a four-character zone number asks the presenter to look up the
 * zone, which fills in the address, the duration spinner and the end time; changing the spinner
 * only refreshes the end time. The start button checks that durations are loaded and one is
 * selected, then asks the user to confirm the zone. After confirmation it passes the times, plate,
 * zone and cost to the presenter. The screen closes with RESULT_OK on success or Up, or with 2121
 * when funds are requested.
 */
package com.torderel.accountManagement.ui.authenticated.startfriendsession;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialog;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.analytics.SessionEvents;
import app.util.AppUtils;

import androidx.core.text.HtmlCompat;

import parking.ParkingCostResponse;

public class StartCydaRexActivity extends BaseActivity implements LackingFundsDialog.LackingFundsDialogListener,
        StartCydaRexView, AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Injected by StartCydaRexActivityInjector during injectStartCydaRex; it must be set before
     * attachView and setupToolbar run in onCreate.
     */
    StartCydaRexPresenter<StartCydaRexView> presenter;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.park_a_friend_start_session_toolbar)
    Toolbar toolbar;

    @BindView(R.id.cet_start_friend_session_zone_number)
    EditText cetStartCydaRexZoneNumber;

    @BindView(R.id.actv_start_friend_session_licence_plate)
    AutoCompleteTextView mActvStartCydaRexLicencePlate;

    ArrayAdapter<ParkingCostResponse.CostDuration> durationAdapter;

    @BindView(R.id.spinner_start_friend_session_zone_duration)
    Spinner spinnerStartCydaRexZoneDuration;

    @BindView(R.id.tv_start_friend_session_zone_address)
    TextView tvStartCydaRexZoneAddress;

    @BindView(R.id.tv_start_friend_session_end_time)
    TextView tvStartCydaRexEndTime;

    @BindView(R.id.txtFriendDuration)
    TextView txtErrorDuration;

    @BindView(R.id.txtFriendLicencePlate)
    TextView txtErrorLicencePlate;

    @BindView(R.id.txtFriendZone)
    TextView txtErrorZone;

    /**
     * Null until the presenter delivers a zone lookup, which is how the start button tells that no
     * zone is loaded yet. It is read by position so its entries match the spinner selection.
     */
    private List<ParkingCostResponse.CostDuration> zoneDurations;
    /**
     * Flipped only by clicks on the plate field; focus changes show or hide the dropdown without
     * updating it.
     */
    private boolean dropdownOpen = false;
    /**
     * Text of the zone field just before each edit, compared in onTextChanged to skip lookups when
     * the text is set to the same value.
     */
    private String previousZoneNumber = "";

    private FirebaseAnalytics analytics;

    public static Intent createIntent(Context context) {
        return new Intent(context, StartCydaRexActivity.class);
    }

    private void hideErrors() {
        // INVISIBLE rather than GONE keeps the error rows' space, so the form does not shift when
        // errors appear.
        txtErrorLicencePlate.setVisibility(View.INVISIBLE);
        txtErrorDuration.setVisibility(View.INVISIBLE);
        txtErrorZone.setVisibility(View.INVISIBLE);
    }

    private void confirmAndStartSession(String zoneNumber, DialogInterface dialogInterface, int i) {
        // Stays 0 if the selected entry's end time cannot be parsed; the session request is still
        // sent with that value.
        long endTime = 0;
        try {
            endTime = AppUtils.INSTANCE.parseIso8601(zoneDurations.get(
                    spinnerStartCydaRexZoneDuration.getSelectedItemPosition()).getEndTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Start time is the current clock in milliseconds. Cost and end time come from the same
        // spinner position, so both describe the duration the user picked.
        long startTime = new Date().getTime();
        String licencePlate = mActvStartCydaRexLicencePlate.getText().toString();
        double totalCost = zoneDurations.get(spinnerStartCydaRexZoneDuration.getSelectedItemPosition()).getCost();
        presenter.validateAndStartSession(startTime, endTime, licencePlate, zoneNumber, totalCost, txtErrorZone, txtErrorLicencePlate);
    }

    /*
     * Populate the completion suggestions.
     * @param suggestions List of suggested values.
     */

    @Override
    public void showPlateSuggestions(List<String> suggestions) {
        // A null list leaves any existing adapter in place.
        if (suggestions == null)
            return;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, suggestions);
        mActvStartCydaRexLicencePlate.setAdapter(adapter);
    }

    /*
     * Log an analytics event.
     */

    @Override
    public void logStartSessionEvent() {
        // Analytics is created in onCreate; the event is logged with no parameters.
        if (analytics != null)
            analytics.logEvent(SessionEvents.SessionEventsAccessor.getCydaRexStartEvent(),
                    null);
    }

    /*
     * Show a dialog stating that there are lacking funds for this session.
     */

    @Override
    public void showLackingFunds() {
        LackingFundsDialog.newInstance().show(getSupportFragmentManager());
    }

    /*
     * Set up the toolbar and the zone number field.
     */

    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_white_x2);
        }
        // The watcher is added before loadLastZoneNumber, so restoring a saved four-character zone
        // number fires onTextChanged and starts a lookup straight away.
        cetStartCydaRexZoneNumber.addTextChangedListener(this);
        presenter.loadLastZoneNumber();
    }

    /*
     * Finish the activity with a success result.
     */

    @Override
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /*
     * Remember the zone number before it changes.
     */

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Captured before every change, including setText calls made from showZoneNumber.
        previousZoneNumber = charSequence.toString();
    }

    /*
     * Show the calculated end time for this session.
     * @param endTime Calculated end time for this session.
     */

    @Override
    public void showEndTime(String endTime) {
        tvStartCydaRexEndTime.setText(endTime);
    }

    /*
     * Show the spinner list for zone duration.
     * @param durations Duration entries for the spinner.
     */

    @Override
    public void showZoneDurations(ArrayList<ParkingCostResponse.CostDuration> durations) {
        zoneDurations = durations;
        durationAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, durations);
        spinnerStartCydaRexZoneDuration.setAdapter(durationAdapter);
        // Preselects the last entry, the same one the presenter uses for the initial end time and
        // the funds check. The presenter passes only non-empty lists, so the index is at least 0.
        // The selection is set without animation, before the listener is registered.
        spinnerStartCydaRexZoneDuration.setSelection(zoneDurations.size() - 1, false);
        spinnerStartCydaRexZoneDuration.setOnItemSelectedListener(this);
    }

    @OnClick(R.id.actv_start_friend_session_licence_plate)
    void onActvStartCydaRexLicencePlateClick() {
        if (!dropdownOpen)
            mActvStartCydaRexLicencePlate.showDropDown();
        else
            mActvStartCydaRexLicencePlate.dismissDropDown();
        // Example: the first click shows the list and sets the flag to true; the second click
        // hides it and sets the flag to false.
        dropdownOpen = !dropdownOpen;
    }

    @OnEditorAction(R.id.actv_start_friend_session_licence_plate)
    boolean onActvStartCydaRexLicencePlateEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE)
            mActvStartCydaRexLicencePlate.dismissDropDown();
        // Returning false lets the default editor action handling still run after the dropdown is
        // closed.
        return false;
    }

    @OnFocusChange(R.id.actv_start_friend_session_licence_plate)
    void onActvStartCydaRexLicencePlateFocusChange(View view, boolean b) {
        if (b)
            mActvStartCydaRexLicencePlate.showDropDown();
        else
            mActvStartCydaRexLicencePlate.dismissDropDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_start_friend_session);
        // Injection must come first, and binding must also precede attachView, because attachView
        // may call showPlateSuggestions on the plate field. setupToolbar comes last since it asks
        // the presenter to load the last zone number.
        getAppComponent().injectStartCydaRex(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the duration spinner reaches here. Its label and the chosen entry's end time go to
        // the presenter, which formats and shows the end time.
        if (adapterView.getId() == R.id.spinner_start_friend_session_zone_duration) {
            String selectedEndTime = zoneDurations.get(adapterView.getSelectedItemPosition()).getEndTime();
            String durationText = adapterView.getSelectedItem().toString();
            presenter.updateEndTime(durationText, selectedEndTime);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes with RESULT_OK, the same result a started session gives.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_start_friend_session_start)
    void onStartCydaRexClick() {
        String zoneNumber = cetStartCydaRexZoneNumber.getText().toString();
        hideErrors();
        // Checks run in order and only the first failure is shown: first no zone loaded, then a
        // selection outside the duration list. hideErrors has cleared earlier messages before
        // this.
        if (zoneDurations == null) {
            txtErrorZone.setText(R.string.zone_number_validate);
            txtErrorZone.setVisibility(View.VISIBLE);
        } else if (spinnerStartCydaRexZoneDuration.getSelectedItemPosition() < 0 ||
                spinnerStartCydaRexZoneDuration.getSelectedItemPosition() >= zoneDurations.size()) {
            txtErrorDuration.setText(R.string.duration_validate);
            txtErrorDuration.setVisibility(View.VISIBLE);
        } else {
            // The zone number is shown bold in centred HTML. Only Yes continues, through
            // confirmAndStartSession; Cancel has no listener.
            String message = "Please confirm that <b>" + zoneNumber + "</b> is the correct zone number.";
            showAlertDialog(null, HtmlCompat.fromHtml(AppUtils.INSTANCE.centerHtml(message), 0), "Yes",
                    (dialogInterface, i) -> confirmAndStartSession(zoneNumber, dialogInterface, i),
                    "Cancel", null, null);
        }
    }

    /*
     * Handle text change on the zone edit text field.
     */

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Looks up only when the field holds exactly four characters that differ from the text
        // before the edit. Example: typing 4 after 123 gives previous 123 and new 1234, so a
        // lookup runs. When the result sets 1234 again through showZoneNumber, previous and new
        // are equal and no second lookup starts.
        if (charSequence.length() == 4 && !previousZoneNumber.equals(charSequence.toString()))
            presenter.validateZoneNumber(charSequence.toString(), txtErrorZone);
    }

    /*
     * Show the address for the zone entered.
     * @param address Address for the zone entered.
     */

    @Override
    public void showZoneAddress(String address) {
        tvStartCydaRexZoneAddress.setText(address);
    }

    /*
     * Set the supplied text into the zone edit text field.
     * @param plate Text to set.
     */

    @Override
    public void showZoneNumber(String plate) {
        cetStartCydaRexZoneNumber.setText(plate);
    }

    /*
     * Finish the activity with the add funds result code.
     */

    @Override
    public void onAddFundsRequested() {
        // 2121 differs from RESULT_OK, letting the caller tell an add-funds request from a started
        // session.
        setResult(2121);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
