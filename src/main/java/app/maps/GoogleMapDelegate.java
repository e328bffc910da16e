/*
 * Declares the map operations the app calls on a map object. These cover camera moves, zoom
 * limits, padding, UI settings and the projection, adding polylines, markers and tile overlays,
 * and registering the click and camera listeners in this package. The setters and camera calls
 * declare RemoteException; the add methods and getters do not.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public interface GoogleMapDelegate extends IInterface {
    com.google.android.gms.internal.maps.zzz addPolyline(PolylineOptions options);

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) throws RemoteException;

    UiSettingsDelegate getUiSettings();

    void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

    void setMaxZoomPreference(float zoom) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    com.google.android.gms.internal.maps.zzac addTileOverlay(TileOverlayOptions options);

    void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

    com.google.android.gms.internal.maps.zzt addMarker(MarkerOptions options);

    /**
     * Takes the IObjectWrapper returned by an ICameraUpdateFactory method such as newLatLngZoom;
     * animateCamera accepts the same kind of value.
     */
    void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    void setMinZoomPreference(float zoom) throws RemoteException;

    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    ProjectionDelegate getProjection();

    void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    CameraPosition getCameraPosition();
}
