/*
 * Callback invoked when the camera starts moving, with an int reason code.
 */
package app.maps;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason);
}
