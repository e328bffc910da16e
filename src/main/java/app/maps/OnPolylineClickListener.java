package app.maps;

import android.os.IInterface;

/**
 * Polyline click receiver.
 */
public interface OnPolylineClickListener extends IInterface {
    void onPolylineClick(d6.u_2 polyline);
}
