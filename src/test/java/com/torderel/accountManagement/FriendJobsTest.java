/*
 * Tests the friend-session screens against the backend: starting two sessions from park-a-friend,
 * listing them with their countdowns, stopping one, and the start screen's validation and refusal
 * messages. friendScreen and start are package-level helpers: friendScreen builds the start screen
 * and waits out the lookup of the last-used zone before typing a new one, then start fills the
 * plate, presses Start and confirms. error and row read texts back, error giving "" for a hidden
 * view. The first test loops over two rows of expected values, one friend's zone picked on the map
 * and the other's typed, and then checks the list rows against the backend's records.
 */
package com.torderel.accountManagement;

import static com.torderel.accountManagement.SessionJobsTest.latestAlert;
import static com.torderel.accountManagement.SessionJobsTest.message;
import static com.torderel.accountManagement.SessionJobsTest.snackbars;
import static com.torderel.accountManagement.SessionJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.main.parkafriend.ParkAFriendFragment;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivity;

import cydarex.CheckCydaRexResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.BackendTest;
import testsupport.Jobs;

/** Park a friend - start friend sessions, list them with their countdowns, stop one. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest extends BackendTest {

    /** Opens the start screen, types the zone (null: keep the one it shows) and waits for the zone's address. */
    static StartCydaRexActivity friendScreen(Intent intent, String zone, String address) {
        StartCydaRexActivity screen = Robolectric.buildActivity(StartCydaRexActivity.class, intent).setup().get();
        // the last zone is looked up first; its answer would overwrite a zone typed before it lands
        TextView lastZone = screen.findViewById(R.id.cet_start_friend_session_zone_number);
        // Passes at once when the field does not hold four characters, for example when it is
        // empty, since then there is no last zone to look up; otherwise it waits for that lookup's
        // address to show.
        Jobs.waitUntil(() -> lastZone.length() != 4 || !text(screen, R.id.tv_start_friend_session_zone_address).isEmpty());
        // null keeps the zone the screen was opened with, as for the friend picked on the map.
        if (zone != null) ((TextView) screen.findViewById(R.id.cet_start_friend_session_zone_number)).setText(zone);
        // Waits for exactly the expected address, so an address for some other zone does not end
        // the wait.
        Jobs.waitUntil(() -> text(screen, R.id.tv_start_friend_session_zone_address).equals(address));
        return screen;
    }

    /** Types the plate, taps Start and confirms the zone. */
    static void start(StartCydaRexActivity screen, String plate) {
        ((TextView) screen.findViewById(R.id.actv_start_friend_session_licence_plate)).setText(plate);
        screen.findViewById(R.id.btn_start_friend_session_start).performClick();
        // Confirms by the positive button of the newest alert shown.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One wait pass lets the click's effects show before the caller reads the screen.
        Jobs.waitUntil(() -> true);
    }

    static String error(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A hidden error view counts as no error: "" is returned whatever text it still holds.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    static String row(RecyclerView rows, int index, int id) {
        // index is a child position among the laid-out rows of the RecyclerView, not an adapter
        // position.
        return ((TextView) rows.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void startFriendSessionsListThemAndStopOne() {
        SessionJobsTest.signIn("buddy@example.com", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // the first load (the session check) fills the content first; park-a-friend is then put in its place
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null);
        // Switches the content to park-a-friend, which is then looked up by its tag.
        main.openParkingSession();
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ParkAFriendFragment") != null);
        ParkAFriendFragment parkAFriend = (ParkAFriendFragment) main.getSupportFragmentManager().findFragmentByTag("ParkAFriendFragment");

        // First friend: zone 1002 picked on the map, 30 minutes. Second: zone 1001 typed, 30 minutes, plate from the recent plates.
        String[][] friends = {{"1002", "ABC123", "10400 82 Ave", "2 hours ($3.00)", "30 mins ($0.75)"},
                {"1001", "XYZ789", "10100 Jasper Ave", "3 hours ($8.00)", "30 mins ($1.00)"}};
        // Each row holds zone, plate, expected address, default duration label and the label at
        // spinner position 0.
        for (String[] friend : friends) {
            // Compared by reference: the first row goes through a map tap, the second through the
            // start button.
            if (friend == friends[0]) {
                SessionJobsTest.pickZoneOnMap(main, parkAFriend, friend[0], new LatLng(53.5185, -113.497));
            } else {
                main.findViewById(R.id.btn_show_start_friend_session).performClick();
            }
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The first friend passes null so the zone set from the map stays; the second types
            // its zone.
            StartCydaRexActivity screen = friendScreen(intent, friend == friends[0] ? null : friend[0], friend[2]);
            Spinner durations = screen.findViewById(R.id.spinner_start_friend_session_zone_duration);
            assertEquals(friend[0], text(screen, R.id.cet_start_friend_session_zone_number));
            // Checks the default duration first, then selects position 0, the 30-minute option
            // with its price.
            assertEquals(friend[3], durations.getSelectedItem().toString());
            durations.setSelection(0);
            assertEquals(friend[4], durations.getSelectedItem().toString());
            if (friend == friends[1]) {
                // The second start screen offers the first friend's plate as the first recent
                // plate, so the plate used in the first round was kept.
                assertEquals("ABC123", ((AutoCompleteTextView) screen.findViewById(R.id.actv_start_friend_session_licence_plate)).getAdapter().getItem(0));
            }
            start(screen, friend[1]);
            // The start screen finishes only after a successful start.
            Jobs.waitUntil(screen::isFinishing);
            assertEquals("[A friend session was started successfully.]", snackbars(screen).toString());
            // Lets the success snackbar time out before the next round.
            Jobs.snackbarTimesOut();

            // Back on park-a-friend, polling finds the new session and the count goes up.
            shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
            // Singular label after the first friend, plural after the second.
            String count = friend == friends[0] ? "1 Active Session" : "2 Active Sessions";
            Jobs.waitUntil(() -> text(main, R.id.btn_show_active_friend_sessions).equals(count));
        }

        main.findViewById(R.id.btn_show_active_friend_sessions).performClick();
        // The list screen is built from the intent the button just started.
        ActiveCydaRexActivity list = Robolectric.buildActivity(ActiveCydaRexActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_active_friend_session_details);
        Jobs.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("2 Active Sessions", text(list, R.id.tv_active_friend_session_page_title));
        // Backend records are compared with the rows by index, so row i must show record i.
        List<CheckCydaRexResponse> onServer = data().getPaymentHistory().blockingFirst();
        for (int i = 0; i < 2; i++) {
            assertEquals(onServer.get(i).getCydaRexPlate(), row(rows, i, R.id.tv_active_friend_session_plate));
            assertEquals(onServer.get(i).getCydaRexLocation(), row(rows, i, R.id.tv_active_friend_session_zone_number));
            // The end-time row must begin with the record's end date in "EEEE, MMMM dd" format, in
            // the default locale.
            assertTrue(row(rows, i, R.id.tv_active_friend_session_end_time).startsWith(new java.text.SimpleDateFormat("EEEE, MMMM dd").format(onServer.get(i).getCydaRexEndTime())));
            // The remaining time must start with a number of minutes, such as "29 mins".
            assertTrue(row(rows, i, R.id.tv_active_friend_session_remaining_time).matches("\\d+ mins.*"));
        }

        // Deletes the first row, the plate started in the first round.
        rows.getChildAt(0).findViewById(R.id.img_btn_active_friend_session_delete).performClick();
        assertEquals("Are you sure you want to stop your friend's session for licence plate: ABC123?", message(latestAlert()));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The title counting down to one is the sign the stop has finished.
        Jobs.waitUntil(() -> text(list, R.id.tv_active_friend_session_page_title).equals("1 Active Session"));
        assertEquals("Your friend's session for licence plate: ABC123 was deactivated successfully.", message(latestAlert()));
        Jobs.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("XYZ789", row(rows, 0, R.id.tv_active_friend_session_plate));
        // The backend keeps exactly one record after the stop.
        assertEquals(1, data().getPaymentHistory().blockingFirst().size());
    }

    @Test
    public void friendSessionRules() {
        SessionJobsTest.signIn("buddy@example.com", null);
        // The same intent builds both start screens below.
        Intent intent = StartCydaRexActivity.createIntent(RuntimeEnvironment.getApplication());

        StartCydaRexActivity screen = friendScreen(intent, "1002", "10400 82 Ave");
        // With a blank plate, the plate error is shown.
        start(screen, "");
        assertEquals("Please enter a licence plate.", error(screen, R.id.txtFriendLicencePlate));
        start(screen, "AB-12!");
        // Characters other than letters and digits give a separate plate error.
        assertEquals("The licence plate may contain only letters and numbers.", error(screen, R.id.txtFriendLicencePlate));
        ((TextView) screen.findViewById(R.id.cet_start_friend_session_zone_number)).setText("");
        start(screen, "ABC123");
        // A blank zone is caught on the screen with its own error.
        assertEquals("Please enter a zone number.", error(screen, R.id.txtFriendZone));
        // A zone the lookup never checked (five digits) is refused by the server.
        ((TextView) screen.findViewById(R.id.cet_start_friend_session_zone_number)).setText("99999");
        start(screen, "ABC123");
        // The server's refusal arrives asynchronously as a snackbar, so the test waits for it.
        Jobs.waitUntil(() -> !snackbars(screen).isEmpty());
        assertEquals("[The zone entered is invalid.]", snackbars(screen).toString());
        Jobs.snackbarTimesOut();

        // 24 hours at the airport cost more than the balance: the lacking-funds dialog, then the server refuses.
        StartCydaRexActivity airport = friendScreen(intent, "2001", "1000 Airport Rd");
        // The lacking-funds dialog shows on its own once the zone has loaded, before any start.
        Jobs.waitUntil(() -> airport.getSupportFragmentManager().findFragmentByTag("InsufficientFundsDialog") != null);
        View lacking = ((androidx.fragment.app.DialogFragment) airport.getSupportFragmentManager().findFragmentByTag("InsufficientFundsDialog")).requireView();
        assertEquals("You do not have enough funds to park. Please add funds to your account.",
                ((TextView) lacking.findViewById(R.id.tv_insufficient_funds_description)).getText().toString());
        start(airport, "ABC123");
        Jobs.waitUntil(() -> !snackbars(airport).isEmpty());
        assertEquals("[Could not activate your session; insufficient funds in your account.]", snackbars(airport).toString());
        // A refused start leaves the screen open, unlike a successful one.
        assertTrue(!airport.isFinishing());
    }
}
