package x2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private SharedPreferences file, named by the caller, that holds the app-wide settings.
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
