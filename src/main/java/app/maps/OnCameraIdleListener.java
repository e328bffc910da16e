package app.maps;

import android.os.IInterface;

/**
 * Receiver for camera idle events.
 */
public interface OnCameraIdleListener extends IInterface {
    void onCameraIdle();
}
