/*
 * Callback for a click on the my-location button; its boolean result is sent back to the caller.
 */
package app.maps;

import android.os.IInterface;

public interface OnMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick();
}
