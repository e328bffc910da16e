/*
 * Declares three hooks: handling an intent, handling a start id with a boolean result, and
 * finishing a JobParameters job with or without rescheduling.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    void handleIntent(Intent intent);

    boolean handleStartCommand(int startId);

    void finishJob(JobParameters job, boolean reschedule);
}
