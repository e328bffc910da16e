package shapes;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * An open route, drawn as a line by the tile overlay: its points and its colour.
 */
public class Polyline {
    private final List<LatLng> points;
    private final int color;

    public Polyline(List<LatLng> points, int color) {
        this.points = points;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
