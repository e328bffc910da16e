/*
 * Loads parking places and directions for the map view and turns them into drawing commands.
 * loadInitialData clears the map, sets the camera to a fixed starting point and fetches places.
 * drawPlaces turns each single-point place into a marker and each place with more points into a
 * centred marker plus a closed or open route. On each location fix, onLocationUpdated either
 * recentres the camera or runs findRoute, which chains a session check, a zone lookup and a
 * directions request and passes the JSON to parseDirections. Every subscription is added to the
 * composite disposable and observed on the UI scheduler.
 */
package com.torderel.accountManagement.ui.common.map;

import android.graphics.Color;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.ObservableSource;

import app.map.ParkingService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payment.CheckSessionRequest;
import app.payment.PaymentDetails;
import app.zone.Place2;
import app.zone.ZonePolylineResponse;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CustomMapPresenter<V extends CustomMapMvpView> extends BasePresenter<V> implements CustomMapMvpPresenter<V> {

    public CustomMapPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /*****************************/
    /** Request Response Methods */
    /*****************************/
    private void onNearbyLoaded(List<Place2> nearby) {
        // drawPlaces checks itself whether a view is attached; the progress indicator is hidden
        // only when one is.
        drawPlaces(nearby);
        if (isViewAttached()) getView().setProgressVisible(false);
    }

    private void onNearbyError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProgressVisible(false);
        // Only ANError goes to handleApiError; any other error just hides the progress indicator.
        if (e instanceof ANError) {
            handleApiError((ANError) e);
        }
    }

    private ObservableSource<List<ZonePolylineResponse>> buildNearbyRequest(PaymentDetails details) {
        // The zones are looked up by the id of the PaymentDetails returned by the session check.
        return getDataManager().getZonePolylines(details.getId());
    }

    private ObservableSource<JSONObject> buildDirectionsRequest(double latitude, double longitude, List<ZonePolylineResponse> placeResponses) {
        // Origin is "lat,lng", for example 10.5 and 20.25 give "10.5,20.25".
        String origin = latitude + "," + longitude;

        // Get the center
        List<LatLng> polygonCoordinates = new ArrayList<>();
        // The coordinates of all zone responses are put into one list, so the destination is the
        // centre of every zone taken together, as computed by AppUtils.centerOf.
        for (ZonePolylineResponse placeResponse: placeResponses) {
            for (ZonePolylineResponse.Coordinate coordinate: placeResponse.getCoordinates()) {
                polygonCoordinates.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
            }
        }
        LatLng center = AppUtils.INSTANCE.centerOf(polygonCoordinates);
        // latitude first, then longitude, as in the LatLng constructor.
        String destination = center.latitude + "," + center.longitude;
        // Asks for a driving route from the origin to that centre, returned as JSON.
        return getDataManager().loginWithCredentials(origin, destination, app.travel.TravelMode.DRIVING);
    }

    private void parseDirections(JSONObject jsonResponse) throws JSONException {
        // Walks routes, then legs, then steps. Each leg adds its start and end to the bounds and
        // as step markers, draws each step's encoded polyline and shows a summary. An exception
        // thrown here goes to onDirectionsError through the subscriber's error path.
        JSONArray routesArray = jsonResponse.getJSONArray("routes");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < routesArray.length(); i++) {
            JSONObject route = routesArray.getJSONObject(i);
            JSONArray legsArray = route.getJSONArray("legs");
            for (int j = 0; j < legsArray.length(); j++) {
                JSONObject legObject = legsArray.getJSONObject(j);
                String startAddress = legObject.getString("start_address");
                JSONObject startLocationObject = legObject.getJSONObject("start_location");
                LatLng startLocation = new LatLng(startLocationObject.getDouble("lat"), startLocationObject.getDouble("lng"));
                builder.include(startLocation);
                getView().addStepMarker(startLocation, startAddress);

                String endAddress = legObject.getString("end_address");
                JSONObject endLocationObject = legObject.getJSONObject("end_location");
                LatLng endLocation = new LatLng(endLocationObject.getDouble("lat"), endLocationObject.getDouble("lng"));
                builder.include(endLocation);
                getView().addStepMarker(endLocation, endAddress);

                JSONArray stepsArray = legObject.getJSONArray("steps");
                for (int k = 0; k < stepsArray.length(); k++) {
                    JSONObject stepObject = stepsArray.getJSONObject(k);
                    JSONObject polylineObject = stepObject.getJSONObject("polyline");
                    String polyline = polylineObject.getString("points");
                    getView().drawPolyline(polyline);
                }

                String distance = legObject.getJSONObject("distance").getString("text");
                JSONObject durationObject = legObject.optJSONObject("duration");
                // A missing duration object, or one without text, falls back to the distance text,
                // so a leg with only "3 km" shows "3 km" for both.
                String duration = durationObject != null ? durationObject.optString("text", distance) : distance;

                getView().showRouteSummary(startLocation, startAddress, endLocation, endAddress, duration, distance);

            }
        }
        // With no legs at all, nothing is included and build() throws IllegalStateException.
        LatLngBounds bounds = builder.build();
        getView().zoomToBounds(bounds);
        getView().setProgressVisible(false);
    }

    private void onDirectionsError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProgressVisible(false);
        if (e instanceof ANError) {
            handleApiError((ANError) e);
        }
    }


    /************************/
    /** Map Methods */
    /************************/
    private void drawPlaces(List<Place2> places) {
        // Does nothing for a null list or when no view is attached.
        if (places == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        // Save a parking place's info for the map markers
        List<MarkerInfo> markers = new ArrayList<>(places.size());

        for (Place2 place: places) {

            // Create list of lat/lng coordinates
            List<LatLng> coordinates = new ArrayList<>(place.getCoordinates().size());
            for (Place2.Coordinate coordinate: place.getCoordinates()) {
                LatLng location = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
                coordinates.add(location);
            }

            // A single coordinate becomes a marker at that point, with a null name or type
            // replaced by an empty string.
            if (coordinates.size() == 1) {
                // Add to markers collection
                markers.add(new MarkerInfo(
                        place.getName() != null ? place.getName() : "",
                        coordinates.get(0),
                        MarkerType.Companion.fromString(place.getType() != null ? place.getType() : ""),
                        "",
                        ""));
            } else {

                // Calculate bounds
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng coordinate: coordinates) {
                    builder.include(coordinate);
                }
                // Add to markers collection
                markers.add(new MarkerInfo(
                        place.getName() != null ? place.getName() : "",
                        builder.build().getCenter(),
                        MarkerType.Companion.fromString((place.getType() == null ? "" : place.getType())),
                        "",
                        ""));

                // Pick the colour by type
                int color = MarkerType.Companion.fromString(place.getType() != null ? place.getType() : "") == MarkerType.NORMAL ? Color.GREEN : Color.BLUE;

                // Draw the loop / route
                if (coordinates.get(0).equals(coordinates.get(coordinates.size() - 1))) {
                    // Draw loop
                    getView().drawLoopRoute(coordinates,color);
                } else {
                    // Draw polyline
                    getView().drawRoute(coordinates,color);
                }
            }


        }
        // Routes are always drawn, but markers are sent only when the view shows them.
        if (getView().isShowMarkersOnMap()) {
            // Add markers to the map
            getView().showClusterItems(markers);
        }
    }


    /********************/
    /** Public Methods */
    /********************/
    @Override
    public void loadInitialData() {
        if (!isViewAttached()) {
            return;
        }

        // Clear the map
        getView().clearMarkers();
        getView().clearRoutes();
        getView().clearPolylines();

        // Set initial camera position
        LatLng initialLocation = new LatLng(Double.valueOf("53.544389"), Double.valueOf("-113.490927"));
        getView().setZoomLevel(Float.parseFloat("16"));
        // moveCameraTo also sets the fragment's manualCameraMove flag.
        getView().moveCameraTo(initialLocation);

        // Load data (all nearby places)
        getView().setProgressVisible(true);
        CustomMapPresenter<V> thisPtr = this;
        // The request runs on the io scheduler, and its result or error is handled on the UI
        // scheduler.
        getCompositeDisposable().add(getDataManager()
                .getDealsList()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(nearby -> thisPtr.onNearbyLoaded(nearby), e -> thisPtr.onNearbyError(e)));
    }

    @Override
    public void onLocationServicesDisabled() {
        getView().showLocationServicesDialog();
    }

    @Override
    public void setDefaultLocation() {
        if (isViewAttached()) {
            LatLng initialLocation = new LatLng(Double.valueOf("53.544389"), Double.valueOf("-113.490927"));
            // Uses the same starting point and zoom as loadInitialData.
            getView().moveCameraTo(initialLocation);
            getView().setZoomLevel(Float.parseFloat("16"));
        }
    }

    @Override
    public void onLocationUpdated(LatLng location) {
        if (isViewAttached()) {

            if (getView().isShowMarkersOnMap()) {
                int zoomLevel = Integer.parseInt("16");
                // In marker mode each fix animates the camera to it at zoom 16. Otherwise each fix
                // starts a new findRoute.
                getView().moveCamera(location, zoomLevel, true);
            } else {
                // Create the request
                findRoute(location.latitude, location.longitude);
            }

        }
    }



    public void findRoute(double latitude, double longitude) {
        getView().setProgressVisible(true);
        CustomMapPresenter<V> thisPtr = this;
        // Each step starts only after the one before it emits: session check, then zone lookup,
        // then directions. flatMap(Observable::just) passes the details through unchanged. The
        // progress indicator is turned off by parseDirections or onDirectionsError.
        getCompositeDisposable().add(getDataManager()
                .updateVehicle(new CheckSessionRequest(getDataManager().getSessionToken()))
                .flatMap(Observable::just)
                .flatMap(details -> thisPtr.buildNearbyRequest(details))
                .flatMap(placeResponses -> thisPtr.buildDirectionsRequest(latitude, longitude, placeResponses))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(googleDirections -> thisPtr.parseDirections(googleDirections),
                        e -> thisPtr.onDirectionsError(e)));
    }

}
