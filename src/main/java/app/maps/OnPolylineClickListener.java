/*
 * Callback for polyline clicks, given the clicked polyline as a zzz object.
 */
package app.maps;

import android.os.IInterface;

public interface OnPolylineClickListener extends IInterface {
    void onPolylineClick(com.google.android.gms.internal.maps.zzz polyline);
}
