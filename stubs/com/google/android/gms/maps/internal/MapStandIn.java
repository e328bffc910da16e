// Stand-in for the map renderer that Google Play services provides to play-services-maps (the
// remote ICreator and the map/view/marker/overlay delegates behind GoogleMap, MapView, Marker, ...).
// Play services is not on these machines. This renderer draws nothing: it keeps the map's state in
// memory (camera, markers, polylines, tile overlays, listeners) so GoogleMap calls work and
// getMapAsync calls back, and it lets a caller click a marker or end a camera move.
package com.google.android.gms.maps.internal;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class MapStandIn {

    private static final List<MapStandIn> MAPS = new ArrayList<>();
    private static zze creator;

    /** An item on the map (marker, polyline, tile overlay): its options and the properties set on it. */
    public static final class Item {
        public final Object options;
        public final Map<String, Object> props = new HashMap<>();
        final Object delegate;

        Item(Object options, Class<?> type, MapStandIn map) {
            this.options = options;
            this.delegate = proxy(type, (m, a) -> map.onItem(this, m, a));
        }

        public Object get(String name) {
            return props.get(name);
        }
    }

    public final List<Item> markers = new ArrayList<>();
    public final List<Item> polylines = new ArrayList<>();
    public final List<Item> tileOverlays = new ArrayList<>();
    public final Map<String, Object> listeners = new HashMap<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public boolean myLocationEnabled;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private final Handler main = new Handler(Looper.getMainLooper());
    final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this::onMap);

    /** The maps made so far, the latest last. */
    public static List<MapStandIn> maps() {
        return MAPS;
    }

    public static MapStandIn latest() {
        return MAPS.isEmpty() ? null : MAPS.get(MAPS.size() - 1);
    }

    /** The markers still on the map. */
    public List<Item> visibleMarkers() {
        List<Item> out = new ArrayList<>();
        for (Item m : markers) {
            if (!Boolean.FALSE.equals(m.get("visible"))) out.add(m);
        }
        return out;
    }

    /** Taps a marker as the user would; returns whether the listener took the click. */
    public boolean click(Item marker) {
        try {
            zzar l = (zzar) listeners.get("setOnMarkerClickListener");
            // Only the listener runs, and when it is absent or returns false nothing else happens;
            // the real map then centres the camera on the marker and opens its info window.
            return l != null && l.zza((zzt) marker.delegate);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized zze creator() {
        if (creator == null) {
            Object cameraFactory = proxy(ICameraUpdateFactoryDelegate.class, MapStandIn::cameraUpdate);
            Object bitmapFactory = proxy(com.google.android.gms.internal.maps.zze.class, (m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0]));
            creator = proxy(zze.class, (m, a) -> {
                if (m.getReturnType() == IMapViewDelegate.class) {
                    android.content.Context context = (android.content.Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return newMapView(context);
                }
                if (m.getReturnType() == ICameraUpdateFactoryDelegate.class) return cameraFactory;
                if (m.getReturnType() == com.google.android.gms.internal.maps.zze.class) return bitmapFactory;
                return null;
            });
        }
        return creator;
    }

    private static IMapViewDelegate newMapView(android.content.Context context) {
        MapStandIn map = new MapStandIn();
        MAPS.add(map);
        FrameLayout view = new FrameLayout(context);
        return proxy(IMapViewDelegate.class, (m, a) -> {
            switch (m.getName()) {
                case "getMap": return map.delegate;
                case "getView": return ObjectWrapper.wrap(view);
                case "getMapAsync":
                    map.main.post(() -> map.ready((zzap) a[0]));
                    return null;
                default: return null;
            }
        });
    }

    private void ready(zzap callback) {
        try {
            callback.zza(delegate);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A camera update is a function of the camera position. */
    private static Object cameraUpdate(Method m, Object[] a) {
        UnaryOperator<CameraPosition> op;
        switch (m.getName()) {
            case "newLatLng": op = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newLatLngZoom": op = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
            case "newCameraPosition": op = c -> (CameraPosition) a[0]; break;
            case "newLatLngBounds":
            // Only the centre moves and the zoom stays as it was; the real update picks the zoom
            // at which the bounds, less any padding, fill the view.
            case "newLatLngBoundsWithSize": op = c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
            case "zoomTo": op = c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing); break;
            case "zoomBy": op = c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing); break;
            case "zoomIn": op = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing); break;
            case "zoomOut": op = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing); break;
            default: op = c -> c;
        }
        return ObjectWrapper.wrap(op);
    }

    @SuppressWarnings("unchecked")
    private Object onMap(Method m, Object[] a) throws Exception {
        String name = m.getName();
        switch (name) {
            case "getCameraPosition": return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // Every move lands at once and any duration or callback argument is ignored, so a
                // CancelableCallback never hears onFinish or onCancel as it would from the real
                // map.
                CameraPosition next = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera);
                camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.tilt, next.bearing);
                main.post(this::cameraIdle);
                return null;
            case "addMarker": return add(markers, a[0], zzt.class);
            case "addPolyline": return add(polylines, a[0], zzz.class);
            case "addTileOverlay": return add(tileOverlays, a[0], zzac.class);
            case "clear": markers.clear(); polylines.clear(); tileOverlays.clear(); return null;
            case "setMinZoomPreference": minZoom = (Float) a[0]; return null;
            case "setMaxZoomPreference": maxZoom = (Float) a[0]; return null;
            case "getMinZoomLevel": return minZoom;
            case "getMaxZoomLevel": return maxZoom;
            // No location permission is checked here; the real map throws a SecurityException when
            // neither location permission is granted.
            case "setMyLocationEnabled": myLocationEnabled = (Boolean) a[0]; return null;
            case "isMyLocationEnabled": return myLocationEnabled;
            // Setters are dropped and every getter answers false or 0; real UiSettings report what
            // was set.
            case "getUiSettings": return proxy(IUiSettingsDelegate.class, (x, y) -> null);
            case "getProjection": return proxy(IProjectionDelegate.class, (x, y) -> projection(x.getName()));
            case "getMapAsync": main.post(() -> ready((zzap) a[0])); return null;
            default:
                // Listeners are only stored. Apart from marker clicks made through click and the
                // camera-idle call after a move, none of them is ever called, because no user
                // touches this map.
                if (name.startsWith("setOn") && a != null && a.length == 1) listeners.put(name, a[0]);
                return null;
        }
    }

    private Object add(List<Item> items, Object options, Class<?> type) {
        Item item = new Item(options, type, this);
        if (options instanceof MarkerOptions) {
            MarkerOptions o = (MarkerOptions) options;
            item.props.put("position", o.getPosition());
            item.props.put("title", o.getTitle());
            item.props.put("snippet", o.getSnippet());
            item.props.put("visible", o.isVisible());
        } else if (options instanceof PolylineOptions) {
            item.props.put("points", ((PolylineOptions) options).getPoints());
        } else if (options instanceof TileOverlayOptions) {
            // No tile is ever asked of the overlay's TileProvider, while the real map fetches
            // tiles as it draws; clearTileCache only counts its calls.
            item.props.put("tileCacheCleared", 0);
        }
        items.add(item);
        return item.delegate;
    }

    private Object onItem(Item item, Method m, Object[] a) {
        String name = m.getName();
        if (name.equals("remove")) {
            markers.remove(item);
            polylines.remove(item);
            tileOverlays.remove(item);
            return null;
        }
        if (name.equals("getId")) return "item" + System.identityHashCode(item);
        if (name.equals("clearTileCache")) return item.props.put("tileCacheCleared", (Integer) item.props.get("tileCacheCleared") + 1);
        if (name.equals("zzk")) return ObjectWrapper.wrap(item.props.get("tag"));
        if (name.equals("zze") && a != null) return item.props.put("tag", ObjectWrapper.unwrap((IObjectWrapper) a[0]));
        if (name.equals("zzg") && a != null) return item.props.put("icon", ObjectWrapper.unwrap((IObjectWrapper) a[0]));
        if (name.startsWith("set") && a != null && a.length == 1) {
            String prop = Character.toLowerCase(name.charAt(3)) + name.substring(4);
            item.props.put(prop, a[0]);
            return null;
        }
        String prop = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
        if (prop != null && !prop.isEmpty()) {
            Object value = item.props.get(Character.toLowerCase(prop.charAt(0)) + prop.substring(1));
            if (value != null) return value;
        }
        return null;
    }

    private void cameraIdle() {
        try {
            zzn l = (zzn) listeners.get("setOnCameraIdleListener");
            if (l != null) l.onCameraIdle();
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible region: a 1080 x 1920 px screen of 256 px tiles around the camera target. */
    private Object projection(String name) {
        double lngSpan = 360.0 / Math.pow(2, camera.zoom) * (1080 / 256.0);
        double latSpan = lngSpan * 1920 / 1080 * Math.cos(Math.toRadians(camera.target.latitude));
        LatLng sw = new LatLng(camera.target.latitude - latSpan / 2, camera.target.longitude - lngSpan / 2);
        LatLng ne = new LatLng(camera.target.latitude + latSpan / 2, camera.target.longitude + lngSpan / 2);
        switch (name) {
            case "getVisibleRegion":
                return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                        new LatLng(ne.latitude, sw.longitude), new LatLng(ne.latitude, ne.longitude), new LatLngBounds(sw, ne));
            // Every position maps to the screen centre and every screen point maps back to the
            // camera target; the real projection converts each point.
            case "toScreenLocation": return ObjectWrapper.wrap(new Point(540, 960));
            case "fromScreenLocation": return camera.target;
            default: return null;
        }
    }

    interface Handler2 {
        Object handle(Method m, Object[] a) throws Exception;
    }

    /** A delegate of the given interface answered by the handler; equality, hash and asBinder as for a local object. */
    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Handler2 handler) {
        InvocationHandler h = (p, m, a) -> {
            Class<?> r = m.getReturnType();
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return p == a[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(p));
                }
            }
            if (m.getName().equals("asBinder")) return null;
            // The SDK's model classes compare and hash through the delegate (e.g. Marker.equals -> zzj(other)).
            if (r == boolean.class && a != null && a.length == 1 && a[0] != null && type.isInstance(a[0])) return p == a[0];
            if (r == int.class && (a == null || a.length == 0) && m.getName().equals("zzj")) return System.identityHashCode(p);
            Object v = handler.handle(m, a);
            if (v == null && r.isPrimitive() && r != void.class) {
                if (r == boolean.class) return false;
                if (r == float.class) return 0f;
                if (r == double.class) return 0d;
                if (r == long.class) return 0L;
                return 0;
            }
            return r == void.class ? null : v;
        };
        return (T) Proxy.newProxyInstance(MapStandIn.class.getClassLoader(), new Class<?>[]{type}, h);
    }
}
