/*
 * Exercises MessageService under Robolectric by feeding it hand-built Firebase messaging intents,
 * after signing in through the login screen and opening the main screen. Each push is checked
 * twice: once as the notification posted under id 1, and once as the alert the resumed main screen
 * shows. Each alert is dismissed when it is read, so the next push's alert is found on its own. A
 * NEW_TOKEN intent is then checked to reach a local broadcast and to be stored as the device
 * token.
 */
package com.torderel.accountManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torderel.EPark.R;
import com.torderel.accountManagement.service.messaging.MessageService;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.BackendTest;
import testsupport.Jobs;

/** Push messages: MessageService posts a notification that opens MainActivity; an open screen shows the text in an alert. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends BackendTest {

    /**
     * Signs in through the login screen's own fields and button, then waits for it to start the
     * next activity.
     */
    static void signIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_username_or_id)).setText("notified@example.com");
        ((EditText) login.findViewById(R.id.cet_login_password)).setText("bm95iPXcOFKurVYpk1dwlyK=");
        login.findViewById(R.id.sign_in_btn).performClick();
        Jobs.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        controller.pause().stop().destroy(); // the login screen finishes as it opens the main screen
    }

    private static void push(String... pairs) {
        // Arguments alternate key and value and become string extras; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        // The service is created and sent a single start command with start id 1.
        Robolectric.buildService(MessageService.class, intent).create().startCommand(0, 1);
        Jobs.waitUntil(() -> true);
    }

    private static Notification posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification with id 1; the assertions below expect each posted message to
        // replace the previous one under that id.
        return shadowOf(nm).getNotification(1);
    }

    /** The text of the main screen's open alert (dismissed after reading), or null. */
    private static String alertText(Activity screen) {
        // Each shown dialog's context is unwrapped through its ContextWrapper layers until an
        // Activity is reached, so dialogs belonging to other screens are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == screen && d instanceof AlertDialog && d.isShowing()) {
                // The alert is dismissed first so that a later call does not return it again; its
                // message view is still read afterwards.
                d.dismiss();
                return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void eachMessageTypeBecomesANotificationAndAnAlertWhileTheAppIsOpen() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        // the screen alerts only while its progress overlay is down: its first load is awaited
        Jobs.waitUntil(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.activity_main_content) != null
                && main.get().findViewById(R.id.ll_progress_bar).getVisibility() != View.VISIBLE);
        alertText(main.get()); // whatever the screen showed on its own

        push("messageType", "Meter Expiry", "body", "Your meter in zone 1001 expires in 10 minutes");
        Notification n = posted();
        assertEquals("Your meter in zone 1001 expires in 10 minutes", shadowOf(n).getContentText());
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        // The last of the pending intent's saved intents is the one that opens, and it must target
        // MainActivity.
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        assertEquals("Your meter in zone 1001 expires in 10 minutes", alertText(main.get()));

        push("messageType", "Deposit Result", "body", "$20.00 was added to your account");
        assertEquals("$20.00 was added to your account", shadowOf(posted()).getContentText());
        assertEquals("$20.00 was added to your account", alertText(main.get()));

        // A push with no messageType still posts a notification and shows an alert.
        push("body", "Parking is free on Canada Day");
        assertEquals("Parking is free on Canada Day", shadowOf(posted()).getContentText());
        assertEquals("Parking is free on Canada Day", alertText(main.get()));

        // a meter expiry without a body and an unknown type post nothing
        push("messageType", "Meter Expiry");
        push("messageType", "Survey", "body", "Tell us more");
        // Neither push replaced the notification, so it still holds the previous text.
        assertEquals("Parking is free on Canada Day", shadowOf(posted()).getContentText());
        assertNull(alertText(main.get()));

        // paused: the notification still comes, the alert does not
        main.pause();
        push("messageType", "Meter Expiry", "body", "Your meter expired");
        assertEquals("Your meter expired", shadowOf(posted()).getContentText());
        assertNull(alertText(main.get()));
        main.resume();

        // a new push token goes out as "TokenMessage" (MainActivity's tokenReceiver hands it to the presenter)
        List<String> tokens = new ArrayList<>();
        // Registered on the local broadcast manager, where MessageService is expected to send the
        // new token.
        LocalBroadcastManager.getInstance(main.get()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tokens.add(intent.getStringExtra("NEW_TOKEN_KEY"));
            }
        }, new IntentFilter("TokenMessage"));
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-42");
        // The NEW_TOKEN action carries the token in the "token" extra.
        Robolectric.buildService(MessageService.class, token).create().startCommand(0, 1);
        // The broadcast arrives asynchronously, so the list is polled until it fills.
        Jobs.waitUntil(() -> !tokens.isEmpty());
        assertEquals(Collections.singletonList("fcm-token-42"), tokens);
        assertEquals("fcm-token-42", Jobs.data().getDeviceToken()); // stored, as a deposit sends it
    }
}
