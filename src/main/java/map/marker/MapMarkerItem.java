package map.marker;

import com.torderel.accountManagement.ui.common.map.MarkerInfo;
import com.torderel.accountManagement.ui.common.map.MarkerType;
import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

/**
 * MarkerItem that represents a marker on the map.
 */
public class MapMarkerItem implements ClusterItem {

    /**
     * Every accessor reads from this object, so a null MarkerInfo makes them all throw
     * NullPointerException.
     */
    private MarkerInfo marker;

    public MapMarkerItem(MarkerInfo marker) {
        this.marker = marker;
    }

    private MarkerInfo getMarker() {
        return this.marker;
    }

    @Override
    public String getSnippet() {
        return getMarker().getSnippet();
    }

    /**
     * Package-private so that MarkerStyler in this package can choose an icon without widening the
     * public API.
     */
    MarkerType getMarkerType() {
        return getMarker().getType();
    }

    /**
     * Exposes the marker tag under the name description.
     */
    public String getDescription() {
        return getMarker().getTag();
    }

    @Override
    public String getTitle() {
        return getMarker().getTitle();
    }

    @Override
    public LatLng getPosition() {
        return getMarker().getPosition();
    }

}
