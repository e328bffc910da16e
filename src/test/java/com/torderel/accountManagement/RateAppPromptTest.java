package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.map.ParkingService.PromptState;
import app.payment.ParkingSessionRequest;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.BackendTest;
import testsupport.Jobs;

/** The rate-the-app prompt: due once a session starts (MapRepositoryImpl.checkLoginStatus), shown by MainPresenterImpl as the main screen gets the start screen's answer; BasePresenter answers. */
@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest extends BackendTest {


    /** Signed in with a parking phone, a session started from the main screen as a user does. */
    private static MainActivity mainScreenAfterASession() {
        Jobs.signIn("notified@example.com", "bm90aWZpZWQtcGFzc3dvcmQ=", "7805550199");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SessionJobsTest.startSession(main, "1002");
        return main;
    }

    /** The account's session ends, for the next job on this account. */
    @After
    public void endSession() {
        data().addVehicle(new ParkingSessionRequest(null, "1002", "7805550199", "stop")).blockingFirst();
    }

    private static View dialog(MainActivity main, String tag) {
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    @Test
    public void likeItThenRateNowOpensTheStore() {
        MainActivity main = mainScreenAfterASession();
        dialog(main, "DoYouLikeTheApp").findViewById(R.id.doYouLikeTheAppDialog_button_like).performClick();
        dialog(main, "Give Rating").findViewById(R.id.giveRatingDialog_button_rateNow).performClick();
        Intent[] store = new Intent[1];
        Jobs.waitUntil(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) store[0] = i;
            }
            return store[0] != null;
        });
        assertEquals("market://details?id=com.example.app", store[0].getDataString());
        assertEquals(PromptState.DONT_SHOW, data().getPromptState());
    }

    @Test
    public void dislikeItThenSendFeedback() {
        MainActivity main = mainScreenAfterASession();
        dialog(main, "DoYouLikeTheApp").findViewById(R.id.doYouLikeTheAppDialog_button_dislike).performClick();
        View feedback = dialog(main, "Give Feedback");
        feedback.findViewById(R.id.giveFeedbackDialog_button_send).performClick(); // empty text: nothing is sent
        assertEquals(PromptState.SEND_FEEDBACK_SCREEN, data().getPromptState());
        ((TextView) feedback.findViewById(R.id.giveFeedbackDialog_editText_feedback)).setText("The zone map is hard to read at night");
        assertEquals("37 / 500", ((TextView) feedback.findViewById(R.id.giveFeedbackDialog_textView_wordCount)).getText().toString());
        feedback.findViewById(R.id.giveFeedbackDialog_button_send).performClick();
        Jobs.waitUntil(() -> !SessionJobsTest.snackbars(main).isEmpty());
        assertEquals("Thank you for your feedback!", SessionJobsTest.snackbars(main).get(0));
        assertEquals(PromptState.DONT_SHOW, data().getPromptState());
        assertTrue(data().getPaymentMethod().blockingFirst().isOptIn()); // the dislike does not switch the user's notifications off
    }

    @Test
    public void laterWaitsThenTheNextSessionAsksAgainAndNoThanksEndsThePrompt() {
        MainActivity main = mainScreenAfterASession();
        dialog(main, "DoYouLikeTheApp").findViewById(R.id.doYouLikeTheAppDialog_button_like).performClick();
        dialog(main, "Give Rating").findViewById(R.id.giveRatingDialog_button_rateLater).performClick();
        assertEquals(PromptState.WAIT, data().getPromptState());
        // Two days pass: the app compares the wait's start with new Date(), the wall clock, which Robolectric
        // does not move; so the start "later" stored is moved back two days instead.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
        prefs.edit().putLong("PREF_KEY_RATING_LATER_TIME", prefs.getLong("PREF_KEY_RATING_LATER_TIME", 0) - 2L * 24 * 3600 * 1000).commit();
        assertEquals(PromptState.WAIT_FINISH, data().getPromptState());

        // The user ends the session and starts the next one: the prompt asks again.
        main.findViewById(R.id.btnEndSession).performClick();
        SessionJobsTest.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ParkingSessionFragment") != null);
        SessionJobsTest.startSession(main, "1002");
        dialog(main, "DoYouLikeTheApp").findViewById(R.id.doYouLikeTheAppDialog_button_like).performClick();
        dialog(main, "Give Rating").findViewById(R.id.giveRatingDialog_button_noThanks).performClick();
        assertEquals(PromptState.DONT_SHOW, data().getPromptState());
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, i.getAction()); // no store page
        }
    }
}
