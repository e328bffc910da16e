/*
 * Commands the presenter sends to the map screen: clearing and drawing markers, cluster items,
 * encoded polylines and tile-painted routes, moving or zooming the camera, and showing the
 * location services dialog and route summaries. isShowMarkersOnMap lets the presenter choose
 * between centring on the user and requesting a route.
 */
package com.torderel.accountManagement.ui.common.map;

import com.torderel.accountManagement.ui.base.BaseView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public interface CustomMapMvpView extends BaseView {

    void setZoomLevel(float zoomLevel);


    void drawPolyline(String polyline);

    boolean isShowMarkersOnMap();

    void zoomToBounds(LatLngBounds bounds);


    void clearRoutes();

    void addStepMarker(LatLng point, String address);

    void showLocationServicesDialog();


    void clearPolylines();

    void drawLoopRoute(List<LatLng> coordinates, Integer colour);

    void showClusterItems(List<MarkerInfo> items);

    void moveCamera(LatLng location, int zoomLevel, boolean animated);

    void clearMarkers();

    void moveCameraTo(LatLng location);

    void showRouteSummary(LatLng startLocation, String startAddress, LatLng endLocation, String endAddress, String duration, String distance);
    void drawRoute(List<LatLng> coordinates, Integer colour);
}
