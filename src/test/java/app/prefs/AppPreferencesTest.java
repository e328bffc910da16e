/*
 * Checks AppPreferences under Robolectric by writing through it and reading back, and by opening
 * the same SharedPreferences file directly to see what is stored on disk. Credentials come back
 * exactly as given, while tokens must not appear in plain text in the file and must still read
 * back as set.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import model.UserCredentials;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Re-login and every authenticated call read the saved credentials and tokens back from here. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private static final String FILE = "prefs-test";

    private AppPreferences preferences;
    private SharedPreferences raw;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(context, FILE);
        // Opening the same file name in MODE_PRIVATE gives a view of exactly what AppPreferences
        // wrote.
        raw = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Test
    public void credentialsAreStoredAndReadBack() {
        // The four values are checked only for a round trip, each coming back unchanged.
        preferences.setUserCredentials(new UserCredentials("ann@example.com", "c2VjcmV0", "a2V5", "aXY="));

        UserCredentials read = preferences.getUserCredentials();

        assertEquals("ann@example.com", read.getUsername());
        assertEquals("c2VjcmV0", read.getPassword());
        assertEquals("a2V5", read.getKey());
        assertEquals("aXY=", read.getIv());
    }

    @Test
    public void tokensAreEncryptedAtRestAndReadBackDecrypted() {
        preferences.setOauthToken("oauth-123");
        preferences.setAccessToken("access-456");

        String stored = raw.getString("PREF_KEY_OAUTH_TOKEN", null);
        // The stored value must not contain the token in plain text but must mention a key alias,
        // while the getter still returns the original.
        assertFalse(stored.contains("oauth-123"));
        assertTrue(stored.contains("alias"));
        assertEquals("oauth-123", preferences.getOauthToken());

        // With the OAuth token set to empty, the combined getter returns the access token instead.
        preferences.setOauthToken("");
        assertEquals("access-456", preferences.getAccessTokenOrOauth());
    }
}
