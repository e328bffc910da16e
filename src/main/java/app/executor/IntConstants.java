/*
 * Named integer constants; ONE sets both thread counts in DefaultExecutorFactory.
 */
package app.executor;

public final class IntConstants {
    public static final int ONE = 1;
    public static final int TWO = 2;
}
