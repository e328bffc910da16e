/*
 * Callback for marker clicks; its boolean result is sent back to the caller.
 */
package app.maps;

import android.os.IInterface;

public interface OnMarkerClickListener extends IInterface {
    boolean onMarkerClick(com.google.android.gms.internal.maps.zzt marker);
}
