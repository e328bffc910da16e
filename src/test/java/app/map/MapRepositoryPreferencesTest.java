/*
 * Runs MapRepositoryImpl under Robolectric with real preference stores and an API client, checking
 * what it keeps locally: the saved and cleared session, the rating-prompt state derived from a
 * stored time, and the capped list of recent plates. Each test gets new objects from setUp, and
 * the session mode is checked directly in the user preferences the repository writes to.
 */
package app.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import api.ApiServiceImpl;
import app.api.ApiHeader;
import app.map.ParkingService.LoggedInMode;
import app.map.ParkingService.PromptState;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesFactory;
import model.UserCredentials;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import x2.AppConfig;
import x2.PrefsStore;

/** The session, the rating prompt and the recent friend plates as the repository keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MapRepositoryPreferencesTest {
    private AppPreferences userPreferences;
    private MapRepositoryImpl repository;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        userPreferences = AppPreferencesFactory.newInstance(context, "");
        ApiHeader header = new ApiHeader(new ApiHeader.AccountHeader("key"),
                new ApiHeader.ProtectedApiHeader("key", null, null));
        repository = new MapRepositoryImpl(context, new AppConfig(new PrefsStore(context, "test")),
                userPreferences, new ApiServiceImpl(header));
    }

    @Test
    public void sessionIsSavedAndCleared() {
        repository.saveSession(new UserCredentials("ann@example.com", "pw", "k", "iv"), "auth",
                LoggedInMode.LOGGED_IN_MODE_SERVER, 3600L, 7, "ann", "rpp", "tok", true, false);

        assertTrue(repository.isUserLoggedIn());
        assertEquals("ann@example.com", repository.getCredentials().getUsername());
        // The logged-in mode is stored as its numeric value, so the check compares getValue() with
        // what the preferences hold.
        assertEquals(LoggedInMode.LOGGED_IN_MODE_SERVER.getValue(), userPreferences.getUserLoggedInMode());

        repository.clearSession();

        assertFalse(repository.isUserLoggedIn());
        assertNull(repository.getCredentials());
        // Clearing the session also writes the logged-out mode, not just removes the credentials.
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue(), userPreferences.getUserLoggedInMode());
    }

    @Test
    public void waitingRatingPromptFinishesAfterTwoDays() {
        repository.setPromptState(PromptState.WAIT);
        assertEquals(PromptState.WAIT, repository.getPromptState());

        // Moving the "later" time three days into the past passes the two-day wait; the next read
        // derives WAIT_FINISH from that time without another call to setPromptState.
        userPreferences.setRatingLaterTime(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)));

        assertEquals(PromptState.WAIT_FINISH, repository.getPromptState());
    }

    @Test
    public void recentPlatesKeepFiveMostRecentFirstWithoutRepeats() {
        for (String plate : new String[] {"AAA1", "BBB2", "CCC3", "DDD4", "EEE5", "FFF6", "BBB2"}) {
            // setLanguage is the call that records a plate in the recent list.
            repository.setLanguage(plate);
        }

        // The six distinct plates exceed the cap of five, so the oldest, AAA1, is gone; the
        // repeated BBB2 moves to the front rather than appearing twice.
        assertArrayEquals(new String[] {"BBB2", "FFF6", "EEE5", "DDD4", "CCC3"}, repository.getPermissions());
    }
}
