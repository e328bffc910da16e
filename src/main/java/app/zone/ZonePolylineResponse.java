package app.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outline of a zone as a list of coordinates.
 */
public class ZonePolylineResponse {
    @Expose
    @SerializedName("coordinates")
    private List<Coordinate> coordinates;

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    /** A point of the outline, read as a zone's outline point is. */
    public static class Coordinate extends Place2.Coordinate {
    }
}
