/*
 * Renders clustered MapMarkerItems on a GoogleMap, giving clusters one fixed colour and single
 * markers an icon picked by their MarkerType. Both icons are loaded once in the constructor and
 * reused for each item; pickIcon maps a type to an icon, and onBeforeClusterItemRendered applies
 * it before the default rendering runs.
 */
package map.marker;

import android.content.Context;
import android.graphics.Color;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.common.map.MarkerType;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;

/**
 * Visualizer responsible for visualising markers on the map.
 */
public class MarkerStyler extends DefaultClusterRenderer<MapMarkerItem> {

    /**
     * Null when loading failed in the constructor; onBeforeClusterItemRendered checks for null before applying the
     * icon.
     */
    private BitmapDescriptor parkPlusIcon;
    private BitmapDescriptor accessibleIcon;

    public MarkerStyler(Context context, GoogleMap map, ClusterManager<MapMarkerItem> clusterManager) {
        super(context, map, clusterManager);
        try {
            // Both loads share one try block, so if the first throws, accessibleIcon is never
            // attempted and both stay null; if only the second throws, parkPlusIcon is kept.
            this.parkPlusIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker_parkplus);
            this.accessibleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker_accessible);
        } catch (Exception ignored) {
            // Icons stay null; markers then keep their default icon.
        }
    }

    private BitmapDescriptor pickIcon(MarkerType markerType) {
        // Any other type, including null, falls through to parkPlusIcon.
        if (markerType == MarkerType.ACCESSIBLE) {
            return accessibleIcon;
        }
        return parkPlusIcon;
    }

    @Override
    protected int getColor(int bucket) {
        // The bucket is ignored, so clusters of every size get the same HSV colour (hue 36, full
        // saturation and value).
        return Color.HSVToColor(new float[]{36, 1, 1});
    }

    @Override
    protected void onBeforeClusterItemRendered(MapMarkerItem markerItem, MarkerOptions options) {
        BitmapDescriptor icon = pickIcon(markerItem.getMarkerType());
        if (icon != null) {
            options.icon(icon);
        }
        super.onBeforeClusterItemRendered(markerItem, options);
    }

}
