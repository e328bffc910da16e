/*
 * Collects a zone, an optional camera photo and a confirmation, then hands them to the injected
 * presenter. The presenter writes zone address, end time, cost or duration, photo and control
 * visibility back through the view methods. Typing in the zone field drives presenter lookups. The
 * start button opens a confirmation dialog whose Yes passes the zone and the photo path to
 * confirmZone. photoPath is the shared state: launchCamera sets it, the saved-instance bundle
 * keeps it across recreation, and removal or a failed capture clears it. onCreate must inflate,
 * inject and bind before it attaches the presenter and calls setupViews.
 */
package com.torderel.accountManagement.ui.authenticated.startsession;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.SessionEvents;
import app.util.AppUtils;
import app.util.BitmapLoader;
import app.util.PhotoFileManager;

import androidx.core.text.HtmlCompat;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.lackingfundsdialog.LackingFundsDialog;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Acts as the presenter's view, the zone field's text watcher and the listener for
 * LackingFundsDialog, whose add-funds choice ends the screen.
 */
public class StartSessionActivity extends BaseActivity implements LackingFundsDialog.LackingFundsDialogListener, StartSessionView,
        TextWatcher {

    /**
     * Filled by getAppComponent().injectStartSession in onCreate, before ButterKnife binds the
     * views and attachView runs.
     */
    @Inject
    StartSessionPresenter<StartSessionView> presenter;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.start_session_toolbar)
    Toolbar toolbar;

    @BindView(R.id.cet_start_session_zone)
    EditText cetStartSessionZone;

    @BindView(R.id.tv_cost_duration)
    TextView mTvCostDuration;

    @BindView(R.id.tv_cost_duration_title)
    TextView mTvCostDurationTitle;

    @BindView(R.id.tv_start_session_zone_address)
    TextView tvStartSessionZoneAddress;

    @BindView(R.id.tv_start_session_end_time)
    TextView tvStartSessionEndTime;

    @BindView(R.id.rl_image_container)
    RelativeLayout rlImageContainer;

    @BindView(R.id.iv_start_session_photo)
    ImageView ivStartSessionPhoto;

    @BindView(R.id.btn_start_session_take_photo)
    Button btnStartSessionTakePhoto;

    @BindView(R.id.btn_start_session_start)
    Button btnStartSesstionStart;

    /**
     * Target path of the last capture. It is null before any capture, an empty string after
     * removal or a failed capture, and restored from the "photoPath" bundle key on recreation.
     */
    private String photoPath;
    /**
     * Snapshot taken in beforeTextChanged, so onTextChanged can skip edits that leave the text as
     * it was.
     */
    private String previousZone = "";
    /**
     * Obtained in onCreate; logAnalyticsEvent checks for null, so a call before then logs nothing.
     */
    private FirebaseAnalytics analytics;
    /**
     * Created in launchCamera, or in onCreate from a saved photo path. onRemovePhoto and the
     * failure branch of onActivityResult dereference it, so they assume a photo path exists.
     */
    PhotoFileManager photoHelper;


    /**
     * The screen ends with RESULT_OK from finishWithOk, or with result code 2121 from
     * onAddFundsRequested.
     */
    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, StartSessionActivity.class);
    }

    /**
     * Only when the helper reports the files cleared does it tell the presenter and empty
     * photoPath, so a failed delete leaves both unchanged.
     */
    @OnClick(R.id.ib_remove_start_session_photo)
    void onRemovePhoto() {
        if(photoHelper.clearPhotos()) {
            presenter.clearPhoto();
            photoPath = "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The back arrow finishes with the same slide-out animation as the other exits but sets no
        // result, so the caller gets the default RESULT_CANCELED.
        if ((i == android.R.id.home)) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the stored photo, loaded with its rotation applied, in a focusable popup centred on
     * the window root.
     */
    @OnClick(R.id.ll_image_view_container)
    void onPhotoClick() {
        View decorView = this.getWindow().getDecorView();
        View rootView = decorView.getRootView();

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapLoader.loadRotatedBitmap(photoHelper.getPhotoFilePath()));
        LayoutParams params = new LayoutParams(MATCH_PARENT, MATCH_PARENT);
        imageView.setLayoutParams(params);

        // Multiplying before dividing keeps integer precision, so a 1080x1920 root gives an
        // 864x1536 popup.
        final PopupWindow imageViewWindow = new PopupWindow(imageView, 8*rootView.getWidth()/10, 8*rootView.getHeight()/10, true);

        imageViewWindow.setTouchable(true);
        imageViewWindow.setOutsideTouchable(false);
        imageViewWindow.getContentView().setOnClickListener(v -> dismissPopup(imageViewWindow, v));
        imageViewWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private static void dismissPopup(PopupWindow imageViewWindow, View v) {
        imageViewWindow.dismiss();
    }

    /**
     * With CAMERA granted the camera opens at once. Otherwise a rationale dialog offers a retry,
     * or the permission is requested directly. Both paths use request code 2, which
     * onRequestPermissionsResult turns into launchCamera on a grant.
     */
    @OnClick(R.id.btn_start_session_take_photo)
    void onTakePhotoClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("Camera and Storage Permissions");
                alertBuilder.setMessage("To be able to take and save a photo you must allow camera and storage permissions. Are you sure you want deny permissions?");

                alertBuilder.setPositiveButton("Retry", (dialog, which) -> onRetryPermission(dialog, which));
                alertBuilder.setNegativeButton("I'm sure!", (dialog, which) -> onDismissDialog(dialog, which));

                alertBuilder.create().show();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }
        }
    }

    /**
     * Disables the start button first so repeated taps cannot stack confirmations. Cancel and the
     * dismiss listener re-enable it; the Yes handler does not, leaving that to the presenter
     * through setStartButtonEnabled.
     */
    @OnClick(R.id.btn_start_session_start)
    void onStartSessionClick() {
        setStartButtonEnabled(false);

        // Read once and captured by the Yes lambda, so the value confirmed is the one shown in the
        // message.
        String zone = cetStartSessionZone.getText().toString();

        // The zone is wrapped in bold tags and parsed by HtmlCompat.fromHtml, so the dialog shows
        // it bold.
        String messageContent = "Please confirm that <b>" + zone + "</b> is the correct zone number.";

        showAlertDialog(null, HtmlCompat.fromHtml(AppUtils.INSTANCE.centerHtml(messageContent), Html.FROM_HTML_MODE_LEGACY),
                "Yes", (dialog, which) -> onConfirmZone(zone, dialog, which),
                "Cancel", (dialog, which) -> onCancelZone(dialog, which),
                dialog -> onConfirmDismissed(dialog));
    }

    /**
     * photoPath here is null if no photo was taken, empty if one was removed, or the file path of
     * a kept photo.
     */
    private void onConfirmZone(String zone, DialogInterface dialog, int which) {
        presenter.confirmZone(zone, photoPath);
    }

    private void onCancelZone(DialogInterface dialog, int which) {
        setStartButtonEnabled(true);
    }

    private void onConfirmDismissed(DialogInterface dialog) {
        setStartButtonEnabled(true);
    }

    private void onRetryPermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, 2);
    }

    private static void onDismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the camera only if some app handles ACTION_IMAGE_CAPTURE and a target file was
     * created. Each call builds a new photoHelper and sets photoPath before the camera starts, so
     * onActivityResult reads this capture's path. Request code 1 matches the check in
     * onActivityResult.
     */
    private void launchCamera() {
        Intent intToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intToTakePhoto.resolveActivity(getPackageManager()) != null) {
            photoHelper = new PhotoFileManager(StartSessionActivity.this);

            photoHelper.createImageFile("parking_session");
            if (photoHelper.hasPhotoFile()) {
                Uri uri = photoHelper.getPhotoUri();
                photoPath = photoHelper.getPhotoFilePath();
                // EXTRA_OUTPUT makes the camera write the image to this URI instead of returning
                // it in the result intent, which is why onActivityResult uses photoPath and
                // ignores data.
                intToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intToTakePhoto, 1);
            }
        }
    }

    @Override
    public void setZone(String zone) {
        cetStartSessionZone.setText(zone);
    }

    @Override
    public void setZoneAddress(String zoneAddress) {
        tvStartSessionZoneAddress.setText(zoneAddress);
    }

    @Override
    public void setEndTime(String endTime) {
        tvStartSessionEndTime.setText(endTime);
    }

    @Override
    public void setPhoto(Bitmap bitmap) {
        ivStartSessionPhoto.setImageBitmap(bitmap);
    }

    /**
     * Logs the session-start event name with no parameters.
     */
    @Override
    public void logAnalyticsEvent() {
        if (analytics != null) {
            analytics.logEvent(SessionEvents.SessionEventsAccessor.getSessionStartEvent(), null);
        }
    }

    /**
     * Requests POST_NOTIFICATIONS with code 22 on SDK TIRAMISU and above. onRequestPermissionsResult
     * does not act on code 22.
     */
    void requestNotificationPermission() {
        System.out.println("calling notification permission");
        // check if we have a permission for notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        22);
            }
        }
    }

    /**
     * Only code 2, the camera request, is handled. The first result must be a grant to open the
     * camera, and an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            }
        }
    }

    @Override
    public void setCostDuration(String costDuration) {
        mTvCostDuration.setText(costDuration);
    }

    /**
     * GONE rather than INVISIBLE takes the container out of layout, so it leaves no blank space;
     * setTakePhotoVisible below does the same.
     */
    @Override
    public void setImageContainerVisible(boolean visible) {
        if(visible) {
            rlImageContainer.setVisibility(View.VISIBLE);
        } else {
            rlImageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTakePhotoVisible(boolean visible) {
        if(visible) {
            btnStartSessionTakePhoto.setVisibility(View.VISIBLE);
        } else {
            btnStartSessionTakePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the lacking-funds dialog and turns both title and value red. Nothing restores the
     * colour or title, so later setCostDuration calls keep the red styling.
     */
    @Override
    public void showRecalculatedDuration(String recalculatedDuration) {
        LackingFundsDialog.newInstanceWithRecalculatedTime(recalculatedDuration).show(getSupportFragmentManager());

        mTvCostDuration.setTextColor(Color.RED);
        mTvCostDuration.setText(recalculatedDuration);
        mTvCostDurationTitle.setTextColor(Color.RED);
        mTvCostDurationTitle.setText(R.string.recalculated_duration_title);
    }

    /**
     * Handles only request code 1 from launchCamera. On RESULT_OK the file at photoPath already
     * holds the image, so only the path goes to the presenter. Any other result, such as backing
     * out of the camera, clears the prepared files and empties photoPath if that succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                presenter.onPhotoTaken(photoPath);
            } else {// Result was a failure
                // delete the temporary photo
                if(photoHelper.clearPhotos()) {
                    photoPath = "";
                }
            }
        }
    }

    /**
     * Saved because the activity can be recreated while the camera app is in front; onCreate reads
     * it back under the same key.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("photoPath", photoPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * The helper is rebuilt from the saved path first so onActivityResult, which follows
     * recreation, still finds it. The layout must exist before ButterKnife binds, and injection
     * and binding must precede attachView and setupViews, which use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            if (photoPath != null && !photoPath.isEmpty()) {
                photoHelper = new PhotoFileManager(this);
                photoHelper.setPhotoFile(photoPath);
            }
        }

        // Runs on every creation, including recreation, and asks again whenever the permission is
        // not granted.
        requestNotificationPermission();

        analytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_start_session);
        getAppComponent().injectStartSession(this);

        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupViews();
    }

    /**
     * presenter.initialize runs before the text watcher is added, so a zone it sets through
     * setZone does not trigger onZoneChanged.
     */
    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_white_x2);
        }
        presenter.initialize();
        cetStartSessionZone.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousZone = s.toString();
    }

    /**
     * Fires only at exactly four characters that differ from the text before the edit. Typing the
     * fourth character of "123" to get "1234" fires, while deleting back to "123" or pasting
     * "12345" does not.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length() == 4 && !previousZone.equals(s.toString())) {
            presenter.onZoneChanged(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //no-op
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void finishWithOk() {
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Called from LackingFundsDialog; it finishes with result code 2121 rather than RESULT_OK, so
     * the caller can tell it apart from finishWithOk.
     */
    @Override
    public void onAddFundsRequested() {
        setResult(2121);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * The null check covers calls after unbind, which sets this field to null.
     */
    @Override
    public void setStartButtonEnabled(boolean enabled) {
        if(btnStartSesstionStart != null) {
            btnStartSesstionStart.setEnabled(enabled);
        }
    }
}
