/*
 * Small lookup helpers. One reads a string resource by name; the other finds the value paired with
 * a key across two parallel arrays.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.internal.Preconditions;

public final class ResourceUtils {
    public static String getResourceString(Context context, String propertyName) {
        // A missing resource gives null instead of an exception.
        try {
            return new com.google.android.gms.common.internal.StringResourceValueReader(context).getString(propertyName);
        } catch (Resources.NotFoundException ignored) {
        }

        return null;
    }

    public static String findMatchingValue(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        // Only indices present in both arrays are checked. With three keys and two values, a key
        // equal to keys[2] is not found and null is returned. A null key matches the first null
        // entry, and the first match wins.
        int minLength = Math.min(keys.length, values.length);

        for (int i = 0; i < minLength; ++i) {
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                return values[i];
            }
        }

        return null;
    }
}
