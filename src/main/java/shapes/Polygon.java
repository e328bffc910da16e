package shapes;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A closed route, drawn filled by the tile overlay: its points and its colour.
 */
public class Polygon {
    private final List<LatLng> points;
    private final int color;

    public Polygon(List<LatLng> points, int color) {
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
