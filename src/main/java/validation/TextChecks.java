package validation;

/**
 * Text checks on values read from storage.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /**
     * True when the text is non-null and holds something other than whitespace.
     */
    public static boolean isValid(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}
