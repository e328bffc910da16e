/*
 * Callback that is handed the Exception describing a failure.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
