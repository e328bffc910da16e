package app.logging;

/**
 * Writes a debug line to logcat: the values joined with spaces, under the given tag.
 */
public final class Log {
    private Log() {
    }

    public static void log(String tag, Object... o) {
        StringBuilder sb = new StringBuilder();
        for (Object item : o) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(item);
        }
        android.util.Log.d(tag, sb.toString());
    }
}
