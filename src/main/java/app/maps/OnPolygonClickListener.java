/*
 * Callback for polygon clicks, given the clicked polygon as a zzw object.
 */
package app.maps;

import android.os.IInterface;

public interface OnPolygonClickListener extends IInterface {
    void onPolygonClick(com.google.android.gms.internal.maps.zzw polygon);
}
