/*
 * Hosts a Google MapView inside a parent fragment and serves as the map view for a presenter.
 * Lifecycle calls are forwarded to the MapView. When getMapAsync delivers the map, onMapReady
 * installs a tile overlay, a cluster manager and click listeners, starts location tracking and
 * asks the presenter to load data. Location fixes travel from the fused client through the
 * LocationCallback and updateCurrentLocation to the presenter, which answers with drawing,
 * clustering and camera commands. Clicks on shapes and markers go to the parent through
 * CustomMapFragmentCallbacks, and two location flags are kept in the host activity's Intent
 * between pause and resume.
 */
package com.torderel.accountManagement.ui.common.map;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.quadtree.PointQuadTree;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import cluster.ClusterEntry;
import app.di.UiInjector;
import map.marker.MapMarkerItem;
import map.marker.MarkerStyler;
import app.overlay.PolylineTileProvider;
import app.util.AppUtils;

/**
 * The camera idle and camera move-started listeners are registered only when markers are shown.
 * Map marker clicks are handed to the ClusterManager, which passes item clicks to
 * onClusterItemClick.
 */
public class CustomMapFragment extends BaseFragment implements CustomMapMvpView, OnMapReadyCallback, GoogleMap.OnPolylineClickListener, GoogleMap.OnPolygonClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMarkerClickListener, ClusterManager.OnClusterItemClickListener<MapMarkerItem> {

    /********************/
    /** Interfaces */
    /********************/
    public interface CustomMapFragmentCallbacks {

        /** Called when the map is ready */
        void onMapConfigured(GoogleMap map);

        /** Called when the user chooses to open the location settings */
        void onLocationServicesDeclined();

        /** Called with the tag of a clicked polygon */
        void onRouteSelected(String routeId);

        /** Called when a marker (cluster item) is clicked */
        void onLocationSelected(String description, LatLng location);


        /** Called with the tag of a clicked polyline */
        void onPlaceSelected2(String description);

    }

    /********************/
    /** Injections */
    /********************/
    CustomMapMvpPresenter<CustomMapMvpView> presenter;

    /********************/
    /** Class Fields */
    /********************/
    public static String TAG = "CustomMapFragment";

    /**
     * Assigned by CustomMapFragment_ViewBinding when ButterKnife.bind runs and set to null by its
     * unbind, which is why every lifecycle forward checks it for null.
     */
    @BindView(R.id.mv_custom_map) MapView mMvCustomMap;
    /**
     * True from the moment updates are requested from the fused client. It is cleared only in
     * clearRequestingFlag, after a removal task completes, and stopLocationUpdates does nothing
     * while it is false.
     */
    boolean requestingLocationUpdates;
    /**
     * Set when the user picks the negative button of the location services dialog. After that, a
     * missing network moves the camera to the default location instead of showing the dialog
     * again.
     */
    boolean locationDenied;
    /**
     * Set by moveCameraTo, which loadInitialData calls, so it turns true once the presenter loads
     * data. While it is true, onResume does not restart location updates.
     */
    boolean manualCameraMove;
    /**
     * Read from the arguments in initViews. It decides whether the camera listeners are set and
     * whether the presenter recentres on each fix or requests a route instead.
     */
    boolean showMarkersOnMap;

    /**
     * Created lazily by getFusedLocationClient, which leaves it null while there is no base
     * activity.
     */
    FusedLocationProviderClient fusedLocationClient;
    /**
     * Built once by createLocationRequest and reused for every request.
     */
    LocationRequest locationRequest;
    /**
     * Built once and reused, so removeLocationUpdates gets the same instance that the earlier
     * request registered.
     */
    LocationCallback locationCallback;
    /**
     * The parent fragment, assigned in onAttach.
     */
    CustomMapFragmentCallbacks callbacks;
    /**
     * Written for each fix the callback delivers, in delivery order.
     */
    Location lastLocation;
    /**
     * Null until onMapReady runs with an activity, and null again after onDestroyView.
     */
    ClusterManager<MapMarkerItem> clusterManager;

    /**
     * Null before onMapReady and after onDestroyView; the drawing and camera methods check it
     * first.
     */
    private GoogleMap googleMap;

    /**
     * Tile provider that paints the shapes passed to drawLoopRoute and drawRoute; the clear
     * methods empty it and then drop the cached tiles.
     */
    private PolylineTileProvider disposables = new PolylineTileProvider();
    /**
     * Overlay built from disposables in onMapReady, whose cache must be cleared after shapes are
     * removed so tiles already drawn stop showing them.
     */
    private TileOverlay tileOverlay;

    /**
     * Map polylines added by drawPolyline, kept so that clearPolylines can remove them.
     */
    List<Polyline> polylines = new ArrayList<>();
    /**
     * Markers added by showRouteSummary, removed by clearMarkers.
     */
    List<Marker> markers = new ArrayList<>();
    List<Polygon> circles = new ArrayList<>();


    /** Spatial index of the cluster items, searched for the visible region */
    PointQuadTree<ClusterEntry> clusterGrid = new PointQuadTree<>(
            new Bounds(Double.parseDouble("-113.933601"),
                    Double.parseDouble("-113.074808"),
                    Double.parseDouble("53.275035"),
                    Double.parseDouble("53.782370")));


    /********************/
    /** Static Methods */
    /********************/
    public static CustomMapFragment newInstance(boolean showMarkersOnMap) {
        // The flag travels in the arguments Bundle, which the framework restores when it recreates
        // the fragment; initViews reads it back under the same key.
        Bundle args = new Bundle();
        args.putBoolean("showMarkersOnMap", showMarkersOnMap);
        CustomMapFragment fragment = new CustomMapFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /*****************************/
    /** Interface Methods */
    /*****************************/
    @Override
    protected void initViews(View rootView) {
        // With no arguments, showMarkersOnMap keeps its default of false.
        Bundle args = getArguments();
        if (args != null) {
            showMarkersOnMap = args.getBoolean("showMarkersOnMap");
        }
    }


    /*************************************/
    /** Lifecycle & View Binding Methods */
    /*************************************/
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The presenter is injected and the MapView is bound only when getAppComponent returns a
        // component.
        View rootView = inflater.inflate(R.layout.fragment_custom_map, container, false);
        UiInjector appComponent = getAppComponent();
        if (appComponent != null) {

            appComponent.injectCustomMap(this);
            setUnbinder(ButterKnife.bind(this, rootView));

            // Initialize class members
            presenter.attachView(this);
        }

        // Create location objects
        fusedLocationClient = getFusedLocationClient();

        // Initialize values
        requestingLocationUpdates = false;
        // The flags are reset each time the view is created, and onResume may then overwrite the
        // first two from the Intent.
        locationDenied = false;
        manualCameraMove = false;

        // Setup google maps
        mMvCustomMap.onCreate(savedInstanceState);
        // onCreate must reach the MapView first. getMapAsync later calls onMapReady on this
        // fragment.
        mMvCustomMap.getMapAsync(this);

        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent fragment can receive the callbacks. Attaching under a parent that doesn't
        // implement CustomMapFragmentCallbacks, or with no parent at all, throws.
        if (getParentFragment() instanceof CustomMapFragmentCallbacks) {
            callbacks = (CustomMapFragmentCallbacks) getParentFragment();
        } else {
            throw new RuntimeException("The parent fragment must implement CustomMapFragmentCallbacks");
        }
    }



    @Override
    public void onDestroy() {
        if (mMvCustomMap != null) {
            mMvCustomMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Updates are stopped and the presenter detached before googleMap and clusterManager are
        // cleared; the view methods check those fields for null.
        if (fusedLocationClient != null) {
            stopLocationUpdates();
        }
        presenter.detachView();
        googleMap = null;
        clusterManager = null;
        // The map view goes with the fragment's view; super unbinds it, so onDestroy finds it null.
        if (mMvCustomMap != null) {
            mMvCustomMap.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        if (mMvCustomMap != null) {
            mMvCustomMap.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        // Removal finishes asynchronously; the flag is cleared only by clearRequestingFlag when
        // the removal task completes.
        if (fusedLocationClient != null) {
            stopLocationUpdates();
        }
        // Both flags are stored as extras on the host activity's Intent, which outlives this
        // fragment's view. onResume reads them back under the same keys.
        getBaseActivity().getIntent().putExtra("location-state", locationDenied);
        getBaseActivity().getIntent().putExtra("requesting-location-updates", requestingLocationUpdates);
        if (mMvCustomMap != null) {
            mMvCustomMap.onPause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 99 matches the code passed to requestPermissions in
        // requestLocationPermission and onPermissionRationaleOk.
        switch (requestCode) {
            // 99 is the location permission request
            case 99: {
                // An empty grantResults, as returned for an interrupted request, counts as a
                // denial and moves the camera to the default location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                        //Permission Granted
                        if (googleMap != null) {
                            googleMap.setMyLocationEnabled(true);
                        }
                        requestingLocationUpdates = true;
                        // Reuses the locationRequest and locationCallback that
                        // startLocationUpdates built before it asked for permission.
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                } else {
                    // Permissions denied
                    presenter.setDefaultLocation();
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        if (mMvCustomMap != null) {
            mMvCustomMap.onResume();
        }

        super.onResume();

        // Recover values from instance
        Intent intent = getBaseActivity().getIntent();
        // Missing keys read as false, so before the first onPause has written the extras both
        // flags end up false.
        if (intent.getExtras() != null) {
            locationDenied = intent.getExtras().getBoolean("location-state");
            requestingLocationUpdates = intent.getExtras().getBoolean("requesting-location-updates");
        }

        // Tracking restarts only if it was running at pause, the camera has not been moved by
        // moveCameraTo and a client exists.
        if (requestingLocationUpdates && !manualCameraMove && fusedLocationClient != null) {
            startLocationUpdates();
            if (googleMap != null) {
                if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMvCustomMap != null) {
            // The MapView writes its own state into the same Bundle as the fragment.
            mMvCustomMap.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (mMvCustomMap != null) {
            mMvCustomMap.onStart();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (mMvCustomMap != null) {
            mMvCustomMap.onStop();
        }
        super.onStop();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Stop following the location for camera moves of reason 1
        if (reason == 1) {
            // Does nothing when no updates are running.
            stopLocationUpdates();
        }
    }


    /*******************/
    /** Map Methods */
    /*******************/
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Every route shape from drawLoopRoute and drawRoute is painted through this one overlay,
        // not as separate map objects.
        tileOverlay = this.googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(disposables));

        if (showMarkersOnMap) {
            // onCameraIdle rebuilds the cluster items for the visible region, so it only matters
            // when markers are shown.
            this.googleMap.setOnCameraIdleListener(this);
            this.googleMap.setOnCameraMoveStartedListener(this);
        }

        // Set up clustering
        if (getActivity() != null) {
            // Without an activity no cluster manager is created, and both onCameraIdle and
            // showClusterItems then skip clustering.
            clusterManager = new ClusterManager<>(getActivity(), this.googleMap);

            // Custom renderer for the cluster items
            MarkerStyler renderer = new MarkerStyler(getActivity(), this.googleMap, clusterManager);
            clusterManager.setRenderer(renderer);
            clusterManager.setOnClusterItemClickListener(this);
            clusterManager.setAlgorithm(new NonHierarchicalDistanceBasedAlgorithm<>());
        }

        // Set listeners for different map events
        this.googleMap.setOnPolylineClickListener(this);
        this.googleMap.setOnPolygonClickListener(this);
        this.googleMap.setOnMyLocationButtonClickListener(this);
        // The ClusterManager receives marker clicks and turns clicks on single items into
        // onClusterItemClick calls.
        this.googleMap.setOnMarkerClickListener(clusterManager);

        // Enable map settings
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setAllGesturesEnabled(true);

        // Set the zoom limits
        this.googleMap.setMinZoomPreference(10f);
        // Zoom is held between 10 and 19; the presenter's zoom of 16 falls inside this range.
        this.googleMap.setMaxZoomPreference(19f);

        if (getBaseActivity() != null) {
            // Enable the location layer
            if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // startLocationUpdates is called even without the permission, and in that case it
                // asks for it.
                this.googleMap.setMyLocationEnabled(true);
            }
            // Enable location management (get updates)
            startLocationUpdates();
        }

        // Load data
        presenter.loadInitialData();

        // Execute callback
        callbacks.onMapConfigured(googleMap);
    }


    @Override
    public void setZoomLevel(float zoomLevel) {
        if (googleMap != null) {
            // Changes only the zoom, keeps the centre and does not animate.
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    @Override
    public boolean onClusterItemClick(MapMarkerItem item) {
        // A null description, one longer than four characters or one that fails
        // AppUtils.isValidFormat returns false, which leaves the click unconsumed; for example
        // "A12" passes the length check, while "A1234" fails it. Only accepted items reach the
        // parent and consume the click.
        if (item.getDescription() == null || item.getDescription().length() > 4 || !AppUtils.INSTANCE.isValidFormat(item.getDescription())) {
            return false;
        }
        callbacks.onLocationSelected(item.getDescription(), item.getPosition());
        return true;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTag() != null) {
            // The tag is cast to String, so a tag of any other type throws here. The click is
            // consumed whether or not a tag is set.
            String description = (String) marker.getTag();
            callbacks.onLocationSelected(description, marker.getPosition());
        }

        return true;
    }


    @Override
    public void onPolygonClick(Polygon polygon) {

        if (polygon.getTag() != null) {
            // Any tag is turned into text with toString and reported as the route id.
            String description = polygon.getTag().toString();
            callbacks.onRouteSelected(description);
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Restarts tracking, then returns false so the map still carries out its default move to
        // the user's location.
        startLocationUpdates();
        return false;
    }

    public void updateCurrentLocation(Location location) {
        // Null fixes are ignored.
        if (location == null) {
            return;
        }
        // Update location
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The presenter either recentres the camera or requests a route, depending on
        // isShowMarkersOnMap.
        presenter.onLocationUpdated(latLng);
    }


    /*************************/
    /** Presenter Methods */
    /*************************/
    // Draws an encoded polyline on the map

    @Override
    public void drawPolyline(String encodedCoordinates) {
        if (this.googleMap != null) {
            // PolyUtil.decode turns the encoded polyline string into a list of LatLng points.
            List<LatLng> coordinates = PolyUtil.decode(encodedCoordinates);
            PolylineOptions polylineOptions = new PolylineOptions().addAll(coordinates);
            this.polylines.add(this.googleMap.addPolyline(polylineOptions));
        }
    }

    @Override
    public boolean isShowMarkersOnMap() {
        return showMarkersOnMap;
    }


    @Override
    public void clearPolylines() {
        // Clears the map polylines and the polylines held by the tile provider. The tile cache is
        // then cleared so tiles already drawn are repainted without them.
        for (Polyline polyline: this.polylines) {
            polyline.remove();
        }
        polylines.clear();
        disposables.clearPolylines();
        if (tileOverlay != null) {
            tileOverlay.clearTileCache();
        }
    }


    /** Draws a closed route on the tile overlay */
    @Override
    public void drawLoopRoute(List<LatLng> coordinates, Integer colour) {
        // No map object is created here; the shape is painted by the tile provider when tiles are
        // rendered.
        shapes.Polygon polygonRequest = new shapes.Polygon(coordinates, colour);
        disposables.addPolygon(polygonRequest);
    }

    /** Draws an open route on the tile overlay */
    @Override
    public void drawRoute(List<LatLng> coordinates, Integer colour) {
        shapes.Polyline polylineRequest = new shapes.Polyline(coordinates, colour);
        disposables.addPolyline(polylineRequest);
    }

    @Override
    public void clearRoutes() {
        // Empties the circles list, clears the tile provider's polygons and then drops cached
        // tiles so they repaint without them.
        for (Polygon polygon: this.circles) {
            polygon.remove();
        }
        circles.clear();

        disposables.clearPolygons();
        if (tileOverlay != null) {
            tileOverlay.clearTileCache();
        }
    }

    @Override
    public void clearMarkers() {
        // Removes the route summary markers, the cluster items and the quadtree entries. cluster()
        // is called so the rendered clusters disappear as well.
        for (Marker marker: this.markers) {
            marker.remove();
        }
        markers.clear();
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.cluster();
        }
        clusterGrid.clear();
    }

    @Override
    public void onCameraIdle() {
        if (googleMap != null) {
            if (clusterManager != null) {
                // Show only the cluster items inside the visible region
                clusterManager.clearItems();
                // Rebuilds the cluster items from clusterGrid on every idle camera. The visible
                // region becomes a Bounds with x as longitude and y as latitude, for example
                // south-west (10.0, 20.0) and north-east (10.5, 20.8) give Bounds(20.0, 20.8,
                // 10.0, 10.5), so only entries inside the viewport are clustered.
                LatLngBounds visibleBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                LatLng southWest = visibleBounds.southwest;
                LatLng northEast = visibleBounds.northeast;
                Bounds searchBounds = new Bounds(southWest.longitude, northEast.longitude, southWest.latitude, northEast.latitude);
                for (ClusterEntry entry : clusterGrid.search(searchBounds)) {
                    if (entry.getItem() != null) {
                        clusterManager.addItem(entry.getItem());
                    }
                }
                clusterManager.cluster();
                // The fragment, not the cluster manager, is the map's camera-idle listener, so the
                // event is forwarded for the cluster manager to re-render.
                clusterManager.onCameraIdle();
            }
        }
    }

    @Override
    public void addStepMarker(LatLng point, String address) {

    }

    @Override
    public void showClusterItems(List<MarkerInfo> items) {
        // Each item goes to the cluster manager for display now and into clusterGrid, from which
        // onCameraIdle later rebuilds the visible set. Items are appended, so callers clear first;
        // loadInitialData does this through clearMarkers.
        if (googleMap == null || clusterManager == null) {
            return;
        }
        for (MarkerInfo item: items) {
            MapMarkerItem mapItem = new MapMarkerItem(item);
            clusterManager.addItem(mapItem);
            ClusterEntry entry = new ClusterEntry(item.getLagLng(), mapItem);
            clusterGrid.add(entry);
        }
        clusterManager.cluster();
    }


    @Override
    public void onPolylineClick(Polyline polyline) {
        // Any tag is turned into text with toString and passed to onPlaceSelected2.
        if (polyline.getTag() != null) {
            String description = polyline.getTag().toString();
            callbacks.onPlaceSelected2(description);
        }
    }

    @Override
    public void moveCamera(LatLng location, int zoomLevel, boolean animated) {
        // The int zoom is widened to a float zoom. Calls made before the map is ready are dropped.
        if (googleMap == null) {
            return;
        }
        if (animated) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
        }
    }

    @Override
    public void moveCameraTo(LatLng location) {
        // The flag is set even when the map is null, which stops onResume from restarting location
        // tracking.
        this.manualCameraMove = true;
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        }
    }

    @Override
    public void showRouteSummary(LatLng startLocation, String startAddress, LatLng endLocation, String endAddress, String duration, String distance) {
        if (googleMap != null) {
            // Adds two markers per call. The end marker's snippet joins the two texts, so duration
            // "5 mins" and distance "2 km" give "Time : 5 mins Distance : 2 km".
            markers.add(googleMap.addMarker(new MarkerOptions()
                    .position(startLocation)
                    .title(startAddress)));
            markers.add(googleMap.addMarker(new MarkerOptions()
            .position(endLocation)
            .title(endAddress).
                    snippet("Time : "+duration+ " " +
                            "Distance : "+distance)));
        }
    }

    @Override
    public void showLocationServicesDialog() {

        // The positive button reports the choice to the parent through onOpenSettingsClicked. The
        // negative button moves to the default location and sets locationDenied.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.no_location_services_title);
        builder.setMessage(R.string.location_services_message);

        // Add the buttons
        builder.setPositiveButton(R.string.location_services_open_settings, this::onOpenSettingsClicked);

        builder.setNegativeButton(R.string.location_services_no_thanks, this::onSettingsCancelled);

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void zoomToBounds(LatLngBounds bounds) {
        if (googleMap != null) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The bounds are fitted to the screen's pixel size, padded by 12% of its width; a 1080
            // px wide screen gives (int) 129.6 = 129 px.
            int padding = (int) (width * 0.12);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
        }
    }


    /********************/
    /** Helper Methods */
    /********************/
    protected void startLocationUpdates() {
        // When isNetworkAvailable returns false, the first call asks the presenter to show the
        // location services dialog; once the user has declined it, the camera goes to the default
        // location instead.
        if (isNetworkAvailable()) {
            createLocationRequest();
            createLocationCallback();
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest settingRequest = builder.build();
            LocationServices.getSettingsClient(getBaseActivity()).checkLocationSettings(settingRequest);
            if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The flag is set before the request, so a stop issued at any time afterwards
                // removes it. Fixes are delivered on the looper of the calling thread.
                requestingLocationUpdates = true;
                getFusedLocationClient().requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            } else {
                requestLocationPermission();
            }
        } else {
            if (!locationDenied) {
                presenter.onLocationServicesDisabled();
            } else {
                presenter.setDefaultLocation();
            }
        }
    }

    private void stopLocationUpdates() {
        // The flag stays true until the removal completes, so a second call made before then
        // issues the removal again.
        if (!requestingLocationUpdates) {
            return;
        }
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this::clearRequestingFlag);
        }
    }

    private void requestLocationPermission() {
        int permissionChecked = ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionChecked != PackageManager.PERMISSION_GRANTED) {
            // If the system says a rationale should be shown, a dialog explains first, and its OK
            // button sends the same request with code 99; otherwise the request goes out directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRationale();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
        }
    }

    private void showPermissionRationale() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getBaseActivity());
        alertBuilder.setTitle("Location Permission Needed");
        alertBuilder.setMessage("For a faster, easier parking experience please allow our app to access your location");
        alertBuilder.setPositiveButton("Ok", this::onPermissionRationaleOk);

        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

    private void onPermissionRationaleOk(DialogInterface dialog, int which) {
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                99);
        dialog.dismiss();
    }

    private void clearRequestingFlag(Task task) {
        // The Task result is ignored, so the flag is cleared whether the removal succeeded or
        // failed.
        requestingLocationUpdates = false;
    }

    private FusedLocationProviderClient getFusedLocationClient() {
        if (fusedLocationClient == null) {
            if (getBaseActivity() != null) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(getBaseActivity());
            }
        }
        // Returns null while there is no base activity and no client has been created.
        return fusedLocationClient;
    }

    private void createLocationCallback() {
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // A result can hold several fixes, oldest first. Each is stored in
                    // lastLocation and forwarded, so the presenter sees them in order.
                    for (Location location : locationResult.getLocations()) {
                        lastLocation = location;
                        updateCurrentLocation(location);
                    }
                }
            };
        }
    }

    /** Sets up the location request */
    private void createLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            // Updates are wanted about every 60 s and never faster than every 30 s, and only after
            // the device has moved at least 100 m.
            locationRequest.setInterval(60000L);
            locationRequest.setFastestInterval(30000L);
            locationRequest.setPriority(102);
            locationRequest.setSmallestDisplacement(100.0F);
        }
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only tells the parent; opening the settings is left to the parent's callback.
        callbacks.onLocationServicesDeclined();
    }

    private void onSettingsCancelled(DialogInterface dialog, int which) {
        presenter.setDefaultLocation();
        // From now on, a missing network falls back to the default location without showing this
        // dialog again.
        locationDenied = true;
        dialog.dismiss();
    }


}
