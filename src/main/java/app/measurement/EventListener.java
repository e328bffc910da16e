/*
 * Listener that takes an event's origin, name, parameter bundle and timestamp, with the same shape
 * as EventCallback.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {

    void onEvent(String origin, String name, Bundle bundle, long timestamp);
}
