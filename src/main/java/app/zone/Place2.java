/*
 * Gson model of a zone, filled from the JSON keys name, type and coordinates; when Gson is set to
 * skip fields without @Expose, only these annotated fields are read. The nested Coordinate holds
 * one latitude and longitude pair and is Serializable too, so a Place2 together with its outline
 * list can be written with Java serialization.
 */
package app.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A parking zone on the map: its name, type and outline. Serializable, as the zone list is cached
 * on disk.
 */
public class Place2 implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("coordinates")
    private List<Coordinate> coordinates;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the list exactly as Gson parsed it; it stays null when the JSON had no coordinates
     * key.
     */
    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public static class Coordinate implements Serializable {
        @Expose
        @SerializedName("latitude")
        private double latitude;

        @Expose
        @SerializedName("longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
