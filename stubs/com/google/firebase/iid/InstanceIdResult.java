// Stands in for Firebase Instance ID's result (com.google.firebase:firebase-iid), not in this build's
// repository: the instance id and its push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
