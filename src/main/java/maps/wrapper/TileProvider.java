/*
 * Supplies the Tile for tile coordinates x, y at a zoom level.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.Tile;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}
