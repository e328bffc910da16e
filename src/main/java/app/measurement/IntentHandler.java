/*
 * Callback that processes one Intent within the given Context.
 */
package app.measurement;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void handle(Context context, Intent intent);
}
