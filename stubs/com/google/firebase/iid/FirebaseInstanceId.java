// Stands in for Firebase Instance ID (com.google.firebase:firebase-iid), not in this build's
// repository. Without Firebase there is no push token: the task never completes, as the real one
// does not when Google Play services are missing.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final TaskCompletionSource<InstanceIdResult> pending = new TaskCompletionSource<>();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return pending.getTask();
    }
}
