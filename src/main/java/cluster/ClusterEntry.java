package cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.quadtree.PointQuadTree;

import map.marker.MapMarkerItem;

/**
 * One map marker item in the map's spatial grid: its point is (longitude, latitude), the same
 * order as the grid's bounds.
 */
public class ClusterEntry implements PointQuadTree.Item {

    private final Point point;
    private final MapMarkerItem item;

    public ClusterEntry(LatLng position, MapMarkerItem item) {
        this.point = new Point(position.longitude, position.latitude);
        this.item = item;
    }

    @Override
    public Point getPoint() {
        return point;
    }

    public MapMarkerItem getItem() {
        return item;
    }
}
