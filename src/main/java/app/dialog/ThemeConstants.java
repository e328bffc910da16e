/*
 * Holds a single theme resource id as a constant, assigned once in a static initializer.
 */
package app.dialog;

public final class ThemeConstants {
    public static final int theme;

    static {
        theme = 2131951740;
    }
}
