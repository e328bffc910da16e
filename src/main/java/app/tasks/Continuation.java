/*
 * Callback that maps a finished Task to another value, possibly throwing.
 */
package app.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws ApiException, IOException;
}
