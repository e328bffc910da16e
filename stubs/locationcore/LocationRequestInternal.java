// Stand-in for the internal LocationRequestInternal of older play-services-location releases,
// which the first commit names com.google.android.gms.internal.location.zzbc. The served
// play-services-location 21.0.1 has an unrelated class of that name (a Continuation), so this
// stand-in cannot take that name without replacing the library's class. Holds the request and the
// settings the client sets on it; member names are those the callers use.
package locationcore;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestInternal {
    private final String tag;
    private final LocationRequest request;
    private boolean flag;
    private long durationMillis;
    private String contextAttributionTag;

    private LocationRequestInternal(String tag, LocationRequest request) {
        this.tag = tag;
        this.request = request;
    }

    public static LocationRequestInternal j(String tag, LocationRequest request) {
        return new LocationRequestInternal(tag, request);
    }

    public LocationRequestInternal k(boolean flag) {
        this.flag = flag;
        return this;
    }

    public LocationRequestInternal c(long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    public void h(String contextAttributionTag) {
        this.contextAttributionTag = contextAttributionTag;
    }
}
