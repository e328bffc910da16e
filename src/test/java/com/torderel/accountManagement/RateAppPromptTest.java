package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.map.ParkingService.PromptState;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.BackendTest;
import testsupport.Jobs;

/** The rate-the-app prompt on the main screen (MainPresenterImpl shows the screen the stored prompt state names; BasePresenter answers). */
@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest extends BackendTest {


    /** Signed in as SignInPresenterImpl saves it, with a parking phone (the main screen then checks sessions and shows the prompt). */
    private static MainActivity mainScreenWithPrompt(PromptState state) {
        Jobs.signIn("notified@example.com", "bm90aWZpZWQtcGFzc3dvcmQ=", "7805550199");
        data().setPromptState(state);
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static View dialog(MainActivity main, String tag) {
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    @Test
    public void likeItThenRateNowOpensTheStore() {
        MainActivity main = mainScreenWithPrompt(PromptState.DO_YOU_LIKE_THE_APP_SCREEN);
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
        MainActivity main = mainScreenWithPrompt(PromptState.DO_YOU_LIKE_THE_APP_SCREEN);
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
    public void laterWaitsAndNoThanksEndsThePrompt() {
        MainActivity main = mainScreenWithPrompt(PromptState.RATE_THE_APP_SCREEN);
        dialog(main, "Give Rating").findViewById(R.id.giveRatingDialog_button_rateLater).performClick();
        assertEquals(PromptState.WAIT, data().getPromptState());
        // the wait runs 2 days from the stored start; then the state is WAIT_FINISH, for which the main screen shows nothing
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putLong("PREF_KEY_RATING_LATER_TIME", System.currentTimeMillis() - 2L * 24 * 3600 * 1000 - 60_000).commit();
        assertEquals(PromptState.WAIT_FINISH, data().getPromptState());

        MainActivity again = mainScreenWithPrompt(PromptState.RATE_THE_APP_SCREEN);
        dialog(again, "Give Rating").findViewById(R.id.giveRatingDialog_button_noThanks).performClick();
        assertEquals(PromptState.DONT_SHOW, data().getPromptState());
        for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, i.getAction()); // no store page
        }
    }
}
