// Stand-in for kotlin.jvm.internal.Reflection.renderLambdaToString, for the copy's own runtime.support.Lambda
// (the stdlib method takes the stdlib's Lambda). Renders the lambda by its function interface, as the stdlib does.
package runtime.support;

public final class Reflection {
    private static final String FUNCTIONS_PREFIX = "kotlin.jvm.functions.";

    private Reflection() {
    }

    public static String renderLambdaToString(Lambda<?> lambda) {
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith(FUNCTIONS_PREFIX) ? result.substring(FUNCTIONS_PREFIX.length()) : result;
    }
}
