/*
 * Persists app-wide settings in the SharedPreferences held by a PrefsStore; setDebugMode writes a
 * single boolean under a fixed key and queues the write with apply().
 */
package x2;

/**
 * {@link Preferences} over a {@link PrefsStore}.
 */
public class AppConfig implements Preferences {
    private static final String PREF_KEY_DEBUG_MODE = "PREF_KEY_DEBUG_MODE";

    private final PrefsStore store;

    public AppConfig(PrefsStore store) {
        this.store = store;
    }

    @Override
    public void setDebugMode(boolean isTestMode) {
        store.getPrefs().edit().putBoolean(PREF_KEY_DEBUG_MODE, isTestMode).apply();
    }
}
