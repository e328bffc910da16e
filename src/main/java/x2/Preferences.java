package x2;

/**
 * App-wide settings kept apart from the user's session (see {@link AppConfig}).
 */
public interface Preferences {
    void setDebugMode(boolean isTestMode);
}
