/*
 * Shows a zone's HTML description in a dialog sized to 80% of the screen, with an optional OK
 * button and a navigate button. The factories put the zone number and position in the arguments
 * Bundle, and initViews reads them and asks the presenter to load the HTML, which comes back
 * through showHtml and setButtonEnabled. An OK tap goes to presenter.onOkClicked, which calls back
 * onDialogDismissed to run the optional action and close the dialog. The navigate button asks for
 * confirmation, then hands the position to Google Maps through an intent. onCreateView injects and
 * attaches the presenter that these calls use, and onDestroy detaches it.
 */
package com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseDialogFragment;
import com.google.android.gms.maps.model.LatLng;

import app.di.UiInjector;

public class ZoneHtmlInfoDialog extends BaseDialogFragment implements ZoneHtmlInfoView{
    public static String TAG = "ZoneHtmlInfoDialog";
    private static String ARG_ZONE_NUMBER_KEY = "BUNDLE_ARGUMENT_KEY_ZONE_NUMBER";
    private static String ARG_POSITION_KEY = "BUNDLE_ARGUMENT_KEY_POSITION";
    @BindView(R.id.tv_zone_html_info_html) TextView mTvZoneHtmlInfoHtml;
    @BindView(R.id.btn_zone_html_info_OK) Button mBtnZoneHtmlInfoOK;
    @BindView(R.id.ll_ui_container) LinearLayout mUiContainer;
    /**
     * Set by the injector through ZoneHtmlInfoPresenterBinder; null until onCreateView injects it.
     */
    ZoneHtmlInfoPresenter<ZoneHtmlInfoView> presenter;
    /**
     * Runs only on OK, and is null with the two-argument factory. It and buttonText live in fields
     * rather than the arguments Bundle, so only the instance built by newInstance carries them.
     */
    private Runnable okAction;
    /**
     * Null hides the OK button in onCreateView; otherwise it becomes the button's label.
     */
    private String buttonText;
    private String zoneNumber;
    /**
     * Read from the arguments in initViews and used to build the navigation URI.
     */
    private LatLng position;

    /**
     * Returning true consumes the touch on the root view so it goes no further.
     */
    private boolean onDialogTouched(View view, MotionEvent motionEvent) {
        showMessage(TAG);
        return true;
    }

    /**
     * Positive-button handler of the confirmation alert. It builds a navigation URI from position;
     * for example, latitude 52.5 and longitude 13.4 give "google.navigation:q=52.5,13.4". The
     * intent starts only if an activity in the Maps package can handle it.
     */
    private void onNavigateConfirmed(DialogInterface dialog, int whichButton) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + position.latitude + "," + position.longitude);

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent (Intent.ACTION_VIEW, gmmIntentUri);
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            // When nothing resolves, a toast replaces the launch; the dialog still closes
            // afterwards.
            showToast("Couldn't find Google Maps on your phone.");
        }
        dismiss();
    }

    private void onNavigateCancelled(DialogInterface dialog) {
        dismiss();
    }

    public static ZoneHtmlInfoDialog newInstance(String zoneNumber, LatLng position) {
        ZoneHtmlInfoDialog fragment = new ZoneHtmlInfoDialog();
        // Null text and null action: the OK button is hidden and nothing extra runs on dismiss.
        fragment.storeButtonArgs(null, null);
        Bundle args = new Bundle();
        args.putString(ARG_ZONE_NUMBER_KEY, zoneNumber);
        args.putParcelable(ARG_POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as the other factory, plus a label and an action for the OK button.
     */
    public static ZoneHtmlInfoDialog newInstance(String zoneNumber, LatLng position, String buttonText, Runnable okAction) {
        ZoneHtmlInfoDialog fragment = new ZoneHtmlInfoDialog();
        fragment.storeButtonArgs(buttonText, okAction);
        Bundle args = new Bundle();
        args.putString(ARG_ZONE_NUMBER_KEY, zoneNumber);
        args.putParcelable(ARG_POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    private void storeButtonArgs(String buttonText, Runnable okAction) {
        this.buttonText = buttonText;
        this.okAction = okAction;
    }

    @Override
    protected void initViews(View rootView) {
        // Without arguments zoneNumber stays null, and the presenter then shows its default error
        // instead of loading.
        if(getArguments() != null){
            zoneNumber = getArguments().getString(ARG_ZONE_NUMBER_KEY);
            position = getArguments().getParcelable(ARG_POSITION_KEY);
        }
        presenter.loadHtml(zoneNumber);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside cancels the dialog without going through onDialogDismissed, so okAction
        // does not run.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Reached through the presenter when OK is tapped. Runs the action if one was given, then
     * dismisses the dialog.
     */
    @Override
    public void onDialogDismissed() {
        if (okAction != null) {
            okAction.run();
        }
        dismiss();
    }

    @Override
    public void showHtml(String html) {
        // Flag 0 is the legacy HTML parsing mode.
        mTvZoneHtmlInfoHtml.setText(HtmlCompat.fromHtml(html, 0));
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Disabling makes the OK button ignore clicks and disables the HTML text view; the
        // presenter turns both back on once the HTML has loaded.
        mBtnZoneHtmlInfoOK.setClickable(enabled);
        mTvZoneHtmlInfoHtml.setEnabled(enabled);
    }

    @OnClick(R.id.btn_zone_html_info_OK) void onBtnZoneHtmlInfoOKClicked(){
        presenter.onOkClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_zone_html_info, container, false);
        UiInjector ui = getAppComponent();
        // These steps must run in this order: the injector sets presenter, ButterKnife fills the
        // view fields, and attachView needs both before the presenter makes any view call.
        if(ui != null) {
            ui.injectZoneHtmlInfo(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
            // Lets the HTML text scroll inside its fixed-height container.
            mTvZoneHtmlInfoHtml.setMovementMethod(new ScrollingMovementMethod());

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // For example, a 1080×1920 screen gives an 864×1536 container.
            int width = (int)(displayMetrics.widthPixels * 0.80);
            int height = (int)(displayMetrics.heightPixels * 0.80);
            mUiContainer.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
        if (buttonText != null) {
            mBtnZoneHtmlInfoOK.setText(buttonText);
        } else {
            mBtnZoneHtmlInfoOK.setVisibility(View.GONE);
        }
        view.setOnTouchListener((v, event) -> onDialogTouched(v, event));
        // Keeps OK inert until onHtmlLoaded enables it.
        setButtonEnabled(false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks drop responses that arrive
        // after the view is gone.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.btn_zone_html_info_navigate)
    public void onNavigateButtonClick() {
        // The message embeds zoneNumber. "Yes" leads to onNavigateConfirmed, and "Cancel" has no
        // listener of its own.
        showAlertDialog(
            HtmlCompat.fromHtml("<div style='text-align:center'><small><b>LEAVING THE APP FOR NAVIGATION?</b></small></div>", 0)
            ,HtmlCompat.fromHtml(
                "<div style='text-align:center'>Google Maps will be opened to navigate you to Zone <b>#" + zoneNumber + "</b>.</div>"
                , 0)
            , "Yes", this::onNavigateConfirmed
            , "Cancel", null
            , this::onNavigateCancelled);
    }
}
