package app.maps;

import android.os.IInterface;

/**
 * Polygon click receiver.
 */
public interface OnPolygonClickListener extends IInterface {
    void onPolygonClick(d6.r_2 polygon);
}
