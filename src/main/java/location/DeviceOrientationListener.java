package location;

import android.os.IInterface;

/**
 * Binder interface for device orientation updates.
 */
public interface DeviceOrientationListener extends IInterface {
}
