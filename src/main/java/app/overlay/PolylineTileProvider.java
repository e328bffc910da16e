/*
 * Renders stored polylines and polygons into 256x256 PNG map tiles on request. Shapes sit in
 * copy-on-write lists, so add and clear can run while getTile iterates. getTile projects each
 * shape's LatLng points with spherical Mercator onto a world of 256·2^zoom pixels and shifts them
 * by the tile's corner. It then strokes the polylines and fills the polygons. The base paints are
 * copied per call, so colour and width changes stay local.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Tile;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gms.maps.model.TileProvider;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;

import shapes.Polygon;
import shapes.Polyline;

public class PolylineTileProvider implements TileProvider {

    /**
     * Copy-on-write lists let getTile iterate a snapshot while shapes are added or cleared at the
     * same time.
     */
    private List<Polyline> polylines       = new CopyOnWriteArrayList<>();
    private List<Polygon>  polygons        = new CopyOnWriteArrayList<>();
    private Paint          strokePaint;
    private Paint          fillPaint;

    public PolylineTileProvider() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.GREEN);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(Color.GREEN);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    public void addPolygon(Polygon polygon) {
        polygons.add(polygon);
    }

    public void addPolyline(Polyline polyline) {
        polylines.add(polyline);
    }

    public void clearPolygons() {
        polygons.clear();
    }

    public void clearPolylines() {
        polylines.clear();
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // This is the world width in pixels at this zoom. At zoom 3 it is 256*8 = 2048, so tile
        // x=2 covers world x pixels 512 to 767.
        SphericalMercatorProjection projection = new SphericalMercatorProjection(256 * Math.pow(2, zoom));

        final Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        // Subtracting the tile's top-left corner maps world pixels into tile coordinates 0 to 255.
        // For x=2 the offset is -512.
        double xOffset = -(x * 256);
        double yOffset = -(y * 256);

        // Copies are used so the width and colours set below do not change the shared base paints
        // seen by other getTile calls.
        final Paint strokePaint = new Paint(this.strokePaint);
        final Paint fillPaint = new Paint(this.fillPaint);

        // Above zoom 17 lines are 3 pixels wide. Width 0 is Android's hairline, drawn one pixel
        // wide at any scale.
        if (zoom > 17) {
            strokePaint.setStrokeWidth(3);

        } else {
            strokePaint.setStrokeWidth(0);
        }

        for (Polyline polyline : polylines) {
            final List<LatLng> points = polyline.getPoints();
            final Path path = new Path();
            path.reset();

            // Every polyline needs at least one point, because an empty list makes get(0) throw.
            Point pp = projection.toPoint(points.get(0));
            path.moveTo((float) (pp.x + xOffset), (float) (pp.y + yOffset));

            for (int i = 1; i < points.size(); i++) {
                Point point = projection.toPoint(points.get(i));

                path.lineTo((float) (point.x + xOffset), (float) (point.y + yOffset));
            }

            // The paint is reused across shapes, so its colour is reset per shape before drawing.
            strokePaint.setColor(polyline.getColor());
            canvas.drawPath(path, strokePaint);
        }

        // Polygons are drawn after polylines, so where they overlap the fills cover the lines.
        // They also need at least one point.
        for (Polygon polygon : polygons) {
            final List<LatLng> points = polygon.getPoints();
            final Path path = new Path();
            path.reset();

            Point pp = projection.toPoint(points.get(0));
            path.moveTo((float) (pp.x + xOffset), (float) (pp.y + yOffset));

            for (int i = 1; i < points.size(); i++) {
                Point point = projection.toPoint(points.get(i));

                path.lineTo((float) (point.x + xOffset), (float) (point.y + yOffset));
            }

            fillPaint.setColor(polygon.getColor());
            canvas.drawPath(path, fillPaint);
        }

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        return new Tile(256, 256, stream.toByteArray());
    }
}
