// Stand-in for the Maps SDK's creator lookup (play-services-maps' zzbz), which loads the map renderer
// (CreatorImpl) from Google Play services' remote context. Play services is not on these machines, so
// getMapAsync would never call back: this lookup hands out the in-memory renderer of MapStandIn instead.
package com.google.android.gms.maps.internal;

import android.content.Context;

public class zzbz {

    public static zze zza(Context context) {
        return MapStandIn.creator();
    }
}
