/*
 * Robolectric tests for a parking session from start to end: a zone picked on the map leads to the
 * start screen, whose result returns to the main screen, which shows the running session and can
 * end it. Other tests cover zones where no session can start, a photo taken while the start screen
 * was recreated, and the low-balance dialog opened from the user drawer. Robolectric routes no
 * result between activities, so the tests read the next started intent from one activity, build
 * the target activity from it and deliver its result back with receiveResult. Running-session
 * details are read from the backend through updateVehicle with a CheckSessionRequest and compared
 * with what the screen shows.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.payment.CheckSessionRequest;
import app.payment.PaymentDetails;
import app.util.AppUtils;

import com.torderel.EPark.R;
import com.google.android.gms.maps.model.LatLng;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.main.parkingsession.ParkingSessionFragment;
import com.torderel.accountManagement.ui.authenticated.startsession.StartSessionActivity;
import com.torderel.accountManagement.ui.authenticated.zonehtmlinfodialog.ZoneHtmlInfoDialog;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import testsupport.BackendTest;
import testsupport.Jobs;

/** Start a parking session, watch and end it, the low-balance dialog. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends BackendTest {


    /** Signs in as SignInPresenterImpl does; the account parks with the phone it adds (MainPresenterImpl selects a single phone). */
    static void signIn(String email, String phone) {
        // Signs in with the account's password and the given phone; lowBalanceDialog passes null
        // for no phone.
        Jobs.signIn(email, "c2VlZC1wYXNzd29yZA==", phone);
        // Stores onboarding as already shown, so the app treats the account as past onboarding.
        data().setOnboardingShown(true);
    }

    /** Texts of the snackbars (showError / showInfoMessage) on the screen. */
    static List<String> snackbars(Activity a) {
        // Walks the whole view tree of the window from the decor view, so every snackbar text on
        // the screen is found; the list is empty when none is shown.
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Only the snackbar's text view carries this id, so the cast to TextView holds for every
        // match.
        if (v.getId() == R.id.snackbar_text) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Depth-first recursion into each child, so snackbars nested at any depth are
            // included.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AlertDialog latestAlert() {
        // Assumes the newest dialog is an androidx AlertDialog; any other dialog type makes this
        // cast throw.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog d) {
        // The message is trimmed, so surrounding whitespace in the dialog text does not affect
        // equality checks.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString().trim();
    }

    static StartSessionActivity startScreen(Intent intent, String zone) {
        // setup() runs the screen up to resume before the zone is typed, and the screen's zone
        // lookup that the callers wait for follows this text change.
        StartSessionActivity screen = Robolectric.buildActivity(StartSessionActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.cet_start_session_zone)).setText(zone);
        return screen;
    }

    /** Starts a session in the zone from the main screen once its first load is done, and hands the start screen's answer back to it. */
    static void startSession(MainActivity main, String zone) {
        // Waits until the main content fragment exists before asking main to start a session.
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null);
        main.startSession();
        // getNextStartedActivity removes the intent from main's queue of started activities, so it
        // can be read only once.
        Intent startIntent = shadowOf(main).getNextStartedActivity();
        StartSessionActivity start = startScreen(startIntent, zone);
        Jobs.waitUntil(() -> text(start, R.id.tv_start_session_zone_address).length() > 0);
        start.findViewById(R.id.btn_start_session_start).performClick();
        // Confirms the zone in the dialog the start button opens.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(start::isFinishing);
        // Delivers the start screen's result to main, because Robolectric does not pass results
        // between activities by itself.
        shadowOf(main).receiveResult(startIntent, Activity.RESULT_OK, null);
    }

    /** The zone-info dialog a tap on a map zone opens (the map itself needs Play services): its OK button runs the start. */
    static void pickZoneOnMap(FragmentActivity host, CustomMapFragment.CustomMapFragmentCallbacks screen, String zone, LatLng where) {
        // Calls the map callback directly with the zone and coordinates a tap would produce.
        screen.onLocationSelected(zone, where);
        Jobs.waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(ZoneHtmlInfoDialog.TAG) != null);
        Dialog info = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(ZoneHtmlInfoDialog.TAG)).getDialog();
        // The dialog's text fills in only after the zone information loads, and the OK button is
        // pressed only then.
        Jobs.waitUntil(() -> ((TextView) info.findViewById(R.id.tv_zone_html_info_html)).getText().length() > 0);
        info.findViewById(R.id.btn_zone_html_info_OK).performClick();
        // The condition already holds, so this call is made only to let the work the OK click
        // posted run through Jobs.waitUntil.
        Jobs.waitUntil(() -> true);
    }

    @Test
    public void startSessionThenEndIt() {
        signIn("parker@example.com", "7805550111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ParkingSessionFragment") != null);
        // Picks zone 1001 through the parking fragment's map callback; the OK in the zone dialog
        // then starts the start screen.
        pickZoneOnMap(main, (ParkingSessionFragment) main.getSupportFragmentManager().findFragmentByTag("ParkingSessionFragment"), "1001", new LatLng(53.541, -113.4937));
        Intent startIntent = shadowOf(main).getNextStartedActivity();

        // The start screen opens with the zone picked on the map and the cost of the longest stay the backend priced.
        StartSessionActivity screen = Robolectric.buildActivity(StartSessionActivity.class, startIntent).setup().get();
        Jobs.waitUntil(() -> text(screen, R.id.tv_start_session_zone_address).length() > 0);
        assertEquals("1001", text(screen, R.id.cet_start_session_zone));
        assertEquals("10100 Jasper Ave", text(screen, R.id.tv_start_session_zone_address));
        // The duration and cost shown come from the backend's pricing of zone 1001.
        assertEquals("3 hours ($8.00)", text(screen, R.id.tv_cost_duration));

        screen.findViewById(R.id.btn_start_session_start).performClick();
        // The confirmation names the zone, so a wrong zone can be caught before the session
        // starts.
        assertEquals("Please confirm that 1001 is the correct zone number.", message(latestAlert()));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(screen::isFinishing);
        // The start screen closes with RESULT_OK, which main treats as a started session once the
        // result is delivered to it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Back on the main screen the active session shows its zone, counting down from the end time the server gave.
        shadowOf(main).receiveResult(startIntent, Activity.RESULT_OK, null);
        // The active-session views may not exist until main reloads, so the poll checks for the
        // view before reading its text.
        Jobs.waitUntil(() -> main.findViewById(R.id.tvActiveSessionRemainingTime) != null
                && text(main, R.id.tvActiveSessionRemainingTime).length() > 0 && text(main, R.id.tvActiveSessionZoneAddress).length() > 0);
        // Reads the running session back from the backend, so expiry and access code are compared
        // with the server's values instead of ones computed here.
        PaymentDetails running = data().updateVehicle(new CheckSessionRequest("7805550111")).blockingFirst();
        assertEquals("1001", text(main, R.id.tvActiveSessionZoneNumber));
        assertEquals("10100 Jasper Ave", text(main, R.id.tvActiveSessionZoneAddress));
        // The end time is the session's expiry formatted as "hh:mm a".
        assertEquals(AppUtils.INSTANCE.formatDate(new Date(running.getExpiryDateTime()), "hh:mm a"), text(main, R.id.tvActiveSessionEndTime));
        assertEquals("Access code: " + running.getAccessCode(), text(main, R.id.textViewAccessCode));
        // A stay priced at 3 hours, measured just after it started, counts down from under 3
        // hours, so the remaining time begins with "2 hrs : 59 mins".
        assertTrue(text(main, R.id.tvActiveSessionRemainingTime).startsWith("2 hrs : 59 mins"));

        // Lets snackbars shown so far time out, so the snackbar read after ending the session is
        // the end message alone.
        Jobs.snackbarTimesOut();
        main.findViewById(R.id.btnEndSession).performClick();
        assertEquals("Do you want to end your parking session now?", message(latestAlert()));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(() -> !snackbars(main).isEmpty());
        // The cost in the message is the amount the backend charges for this short session.
        assertEquals("[Your parking session has been deactivated. The cost for this session was $0.03.]", snackbars(main).toString());
        // Once the session has ended, the backend's session check answers with this response for
        // the phone.
        assertEquals("TERMINATING_CALL_NO_ACTIVE_SERVICE", data().updateVehicle(new CheckSessionRequest("7805550111")).blockingFirst().getIvrResponse());
        // After the end, main shows the parking session fragment again.
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ParkingSessionFragment") != null);
    }

    @Test
    public void zonesTheSessionCannotBeStartedIn() {
        signIn("parker@example.com", "7805550111");
        // One intent is reused for the three screens below; only the typed zone differs.
        Intent intent = StartSessionActivity.newIntent(RuntimeEnvironment.getApplication());

        // A zone that sells no stay, a stay the balance can't pay (recalculated), no camera permission.
        StartSessionActivity noStay = startScreen(intent, "3001");
        // Zone 3001 sells no stay, so the zone lookup answers with a snackbar and not a price.
        Jobs.waitUntil(() -> !snackbars(noStay).isEmpty());
        assertEquals("[You cannot park in this zone. Please check signage.]", snackbars(noStay).toString());

        StartSessionActivity airport = startScreen(intent, "2001");
        // The title switches to the recalculated title once the balance turns out too low for the
        // chosen stay.
        Jobs.waitUntil(() -> text(airport, R.id.tv_cost_duration_title).equals(airport.getString(R.string.recalculated_duration_title)));
        // The insufficient-funds dialog is shown by then under the tag "InsufficientFundsDialog".
        Dialog lacking = ((DialogFragment) airport.getSupportFragmentManager().findFragmentByTag("InsufficientFundsDialog")).getDialog();
        String recalculated = text(airport, R.id.tv_cost_duration);
        assertTrue(recalculated.startsWith("12 hours"));
        // The dialog repeats the recalculated duration and cost exactly as the screen shows them.
        assertEquals("You do not have enough funds for the chosen duration. With your current balance you can park for " + recalculated + ".",
                ((TextView) lacking.findViewById(R.id.tv_insufficient_funds_description)).getText().toString());

        // Without the camera permission the photo button asks for it (request code 2).
        airport.findViewById(R.id.btn_start_session_take_photo).performClick();
        // Without the permission granted, the photo button requests CAMERA and launches no camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(airport).getLastRequestedPermission().requestedPermissions[0]);
        Jobs.waitUntil(() -> true);

        // The add-funds button in the dialog sets the start screen's result code to the value
        // checked below.
        lacking.findViewById(R.id.btn_go_to_add_funds).performClick();
        assertEquals(2121, shadowOf(airport).getResultCode());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsShownAndCanBeRemoved() throws Exception {
        signIn("parker@example.com", "7805550111");
        // Granted here, so the photo button goes straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the image-capture action, so the capture intent resolves and
        // the screen can launch it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<StartSessionActivity> screen = Robolectric.buildActivity(StartSessionActivity.class,
                StartSessionActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        screen.get().findViewById(R.id.btn_start_session_take_photo).performClick();
        // The capture intent the screen launched for a result; it is delivered back after the
        // screen is recreated.
        Intent shot = shadowOf(screen.get()).getNextStartedActivityForResult().intent;

        // The system recreates the screen while the camera is up; the camera writes its photo and returns.
        screen.recreate();
        // Before it launched the camera, the screen had created the photo file in this directory;
        // listFiles()[0] picks that file and throws if none exists.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(pictures.listFiles()[0])) {
            // Writes a 4 by 4 JPEG into the file, as the camera app would.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result reaches the recreated instance, which can show the photo only if the file
        // path survived recreation.
        shadowOf(screen.get()).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.rl_image_container).getVisibility());

        // Removing the photo hides the image container and also deletes the file.
        screen.get().findViewById(R.id.ib_remove_start_session_photo).performClick();
        assertEquals(View.GONE, screen.get().findViewById(R.id.rl_image_container).getVisibility());
        assertEquals(0, pictures.listFiles().length);
    }

    @Test
    public void lowBalanceDialog() {
        signIn("lowbal@example.com", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits until main has placed its parking session fragment before using the drawer.
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ParkingSessionFragment") != null);
        DrawerLayout drawers = main.findViewById(R.id.drawer_layout_main);
        View userDrawer = main.findViewById(R.id.nv_user);

        // Opening the user drawer without animation is what brings up the low-balance dialog for
        // this account.
        drawers.openDrawer(userDrawer, false);
        Jobs.waitUntil(() -> lowBalance(main) != null);
        // OK only dismisses the dialog; the parking session fragment stays.
        lowBalance(main).getDialog().findViewById(R.id.btn_ok).performClick();
        Jobs.waitUntil(() -> lowBalance(main) == null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ParkingSessionFragment") != null);

        // Closing and reopening the drawer shows the dialog again, so it appears on each opening.
        drawers.closeDrawer(userDrawer, false);
        drawers.openDrawer(userDrawer, false);
        Jobs.waitUntil(() -> lowBalance(main) != null);
        // The add-funds button opens the add funds fragment and removes the dialog.
        lowBalance(main).getDialog().findViewById(R.id.btn_show_add_account_funds).performClick();
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AddFundsFragment") != null);
        assertEquals(null, lowBalance(main));
    }

    private static DialogFragment lowBalance(MainActivity main) {
        // Returns null when the low-balance dialog is not shown.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LowAccountBalanceDialog");
    }
}
