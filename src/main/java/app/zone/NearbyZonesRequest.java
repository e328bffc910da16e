/*
 * Holds the search point, a result limit, a type and a radius, which Gson writes under the keys
 * shown.
 */
package app.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a zone search around a point.
 */
public class NearbyZonesRequest {
    /**
     * Latitude and longitude are boxed Doubles, so they may be null and then be dropped by Gson's
     * defaults. Limit and radius are primitives and are always sent.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    @Expose
    @SerializedName("limit")
    private int limit;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("radius")
    private float radius;

    public NearbyZonesRequest(Double latitude, Double longitude, int limit, String type, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.limit = limit;
        this.type = type;
        this.radius = radius;
    }
}
