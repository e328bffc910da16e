// Stand-in for places-compat's Place (com.google.android.libraries.places:places-compat, not served):
// the place the user picked, with the member the app reads.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
