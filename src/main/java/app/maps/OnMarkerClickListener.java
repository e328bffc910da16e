package app.maps;

import android.os.IInterface;

/**
 * Marker click receiver; the return value means the click was handled.
 */
public interface OnMarkerClickListener extends IInterface {
    boolean onMarkerClick(d6.o_2 marker);
}
