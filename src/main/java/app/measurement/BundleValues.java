/*
 * Reads typed entries out of a Bundle and writes one result entry under the key "value".
 */
package app.measurement;

import android.os.Bundle;

public final class BundleValues {

    /**
     * Returns defaultValue when the key is missing or maps to null. If the stored object is not an
     * instance of clazz, it throws IllegalStateException naming both types; for example, a Long
     * stored where String.class is asked fails.
     */
    public static <T> T getTypedValue(Bundle conditionalUserProperty, String parameter, Class<T> clazz, T defaultValue) {
        Object value = conditionalUserProperty.get(parameter);

        if (value == null) {
            return defaultValue;
        } else if (!clazz.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String
                    .format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                            parameter, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
        }

        return (T) value;
    }

    /**
     * The value is stored as a double or a long when it is one of those boxed types, and as its
     * toString otherwise, so Integer 5 becomes the string "5". The value must be non-null.
     */
    public static void putValue(Bundle result, Object value) {
        if (value instanceof Double) {
            result.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            result.putLong("value", (Long) value);
        } else {
            result.putString("value", value.toString());
        }
    }
}
