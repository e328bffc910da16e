/*
 * Callback that receives the ready map as a GoogleMapDelegate, which may be null.
 */
package app.maps;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate map);
}
