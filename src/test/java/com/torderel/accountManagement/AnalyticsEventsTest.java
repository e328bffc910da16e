/*
 * Drives one signed-in user through an own parking session and then a friend session, each started
 * and stopped on the real screens under Robolectric, and checks the exact ordered list of
 * analytics events read back from the log. events() rebuilds that list from the log on every call,
 * so each wait can poll it until the expected end event appears. confirm() presses the positive
 * button of the newest dialog, which every start and stop step here needs. The final assertion
 * expects five entries in order, with a literal "Start/End Session" entry between the session
 * start and end events.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.SessionEvents;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.activefriendsession.ActiveCydaRexActivity;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.startfriendsession.StartCydaRexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import testsupport.BackendTest;
import testsupport.Jobs;

/** Analytics: the screens log the events SessionEvents names (the Firebase Analytics stand-in writes them to the log). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest extends BackendTest {


    /**
     * Reads every message logged under the "FirebaseAnalytics" tag afresh, so repeated calls see
     * events logged since the last call.
     */
    private static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // replace drops every "event " occurrence, not only a leading one; a message "event X"
            // becomes "X".
            out.add(item.msg.replace("event ", ""));
        }
        return out;
    }

    /**
     * Clicks the positive button of the most recently shown dialog; the cast fails if that dialog
     * is not an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void sessionAndFriendSessionEventsAreLogged() {
        // Signs in first; every screen built below calls the backend as this user.
        Jobs.signIn("notified@example.com", "bm90aWZpZWQtcGFzc3dvcmQ=", "7805550199");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        // own session: start, then end it on the main screen
        SessionJobsTest.startSession(main, "1001");
        // The zone number view exists only once the active session is shown, so the view is
        // checked for null before its text length; clicking earlier would find no end button.
        Jobs.waitUntil(() -> main.findViewById(R.id.tvActiveSessionZoneNumber) != null
                && ((TextView) main.findViewById(R.id.tvActiveSessionZoneNumber)).length() > 0);
        main.findViewById(R.id.btnEndSession).performClick();
        confirm();
        // Ending runs asynchronously after the confirmation, so the log is polled until the end
        // event is there.
        Jobs.waitUntil(() -> events().contains(SessionEvents.SessionEventsAccessor.getSessionEndEvent()));

        // friend session: start one, then stop it in the active friend sessions list
        StartCydaRexActivity friend = Robolectric.buildActivity(StartCydaRexActivity.class, StartCydaRexActivity.createIntent(main)).setup().get();
        ((TextView) friend.findViewById(R.id.cet_start_friend_session_zone_number)).setText("1002");
        ((TextView) friend.findViewById(R.id.actv_start_friend_session_licence_plate)).setText("FRND42");
        // Start is pressed only once the typed zone's address has loaded.
        Jobs.waitUntil(() -> ((TextView) friend.findViewById(R.id.tv_start_friend_session_zone_address)).length() > 0);
        friend.findViewById(R.id.btn_start_friend_session_start).performClick();
        confirm();
        // The start screen finishes after a successful start; the list screen is built only then,
        // so it includes the new session.
        Jobs.waitUntil(friend::isFinishing);
        ActiveCydaRexActivity active = Robolectric.buildActivity(ActiveCydaRexActivity.class, ActiveCydaRexActivity.createIntent(main)).setup().get();
        RecyclerView list = active.findViewById(R.id.rv_active_friend_session_details);
        // Waits for the list to lay out at least one row before tapping its delete button.
        Jobs.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.img_btn_active_friend_session_delete).performClick();
        confirm();
        Jobs.waitUntil(() -> events().contains(SessionEvents.SessionEventsAccessor.getCydaRexEndEvent()));

        // assertEquals on the whole list, so a missing, extra or reordered event fails, not only
        // an absent one.
        assertEquals(Arrays.asList(SessionEvents.SessionEventsAccessor.getSessionStartEvent(), "Start/End Session",
                SessionEvents.SessionEventsAccessor.getSessionEndEvent(), SessionEvents.SessionEventsAccessor.getCydaRexStartEvent(),
                SessionEvents.SessionEventsAccessor.getCydaRexEndEvent()), events());
    }
}
