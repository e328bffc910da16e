/*
 * Lets the user search for an address or pick a spot on a map, then either starts a parking
 * session or hands the place to the host activity. After injection and binding, initViews
 * configures the place autocomplete child and calls presenter.openMap, which calls back
 * showMapFragment to put a CustomMapFragment in the container. A chosen search result moves that
 * map's camera. A location picked on the map goes through onLocationSelected, and confirming it
 * runs startParkingSession, where the presenter stores the address and calls back
 * showParkingSession.
 */
package com.torderel.accountManagement.ui.common.findparking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.UiInjector;

import com.google.android.gms.maps.GoogleMap;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.google.android.libraries.places.compat.ui.SupportPlaceAutocompleteFragment;

public class FindParkingFragment extends BaseFragment implements FindParkingView, PlaceSelectionListener, CustomMapFragment.CustomMapFragmentCallbacks {

    FindParkingPresenterContract<FindParkingView> presenter;

    FindParkingCallbacks callbacks;

    /**
     * Found by id in the child fragment manager, so it is null when the layout holds no
     * autocomplete fragment.
     */
    SupportPlaceAutocompleteFragment autocompleteFragment;

    @BindView(R.id.ll_find_parking_map)
    LinearLayout llFindParkingMap;

    /**
     * Set in onLocationSelected and read later, when the confirmation's action runs
     * startParkingSession.
     */
    String selectedAddress;

    public FindParkingFragment() {
    }

    public static FindParkingFragment newInstance() {
        Bundle args = new Bundle();
        FindParkingFragment fragment = new FindParkingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        callbacks.setToolbarTitle("Find Parking");
        autocompleteFragment = (SupportPlaceAutocompleteFragment)
                getChildFragmentManager().findFragmentById(R.id.place_autocomplete);
        // Without the autocomplete fragment the search setup is skipped, but the map is still
        // opened below.
        if(autocompleteFragment != null) {
            autocompleteFragment.setOnPlaceSelectedListener(this);
            LatLng southwest = new LatLng(Double.parseDouble("53.275035"), Double.parseDouble("-113.933601"));
            LatLng northeast = new LatLng(Double.parseDouble("53.782370"), Double.parseDouble("-113.074808"));
            // A bias ranks places inside this rectangle higher; it does not exclude places outside
            // it.
            autocompleteFragment.setBoundsBias(new LatLngBounds(southwest, northeast));
            AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
                    .setTypeFilter(2)
                    .build();
            autocompleteFragment.setFilter(autocompleteFilter);
            autocompleteFragment.setHint("Enter Address");
        }
        // Relies on presenter.attachView having run, since the presenter calls back into this view
        // to show the map.
        presenter.openMap();
    }

    @Override
    public void onLocationServicesDeclined() {
        // When the map reports that location services were declined, the host is asked to go back
        // home.
        callbacks.onHomeRequested();
    }

    private void startParkingSession() {
        presenter.startParking(selectedAddress);
    }

    @Override
    public void showParkingSession() {
        if(getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).startSession();
        }
    }

    @Override
    public void showMapFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The tag lets onPlaceSelected find the map later; replace drops any map already in the
        // container.
        transaction.replace(R.id.ll_map_view_container, CustomMapFragment.newInstance(true), CustomMapFragment.TAG);
        transaction.commit();
    }

    public interface FindParkingCallbacks {

        void openParkingAt(String address, LatLng currentLatLng);

        void showParkingConfirmation(String address, LatLng currentLatLng, String btnStartSessionLabel, Runnable positiveAction);

        void onHomeRequested();

        void setToolbarTitle(String title);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement FindParkingCallbacks, or the cast error is rethrown
            // naming that interface.
            callbacks = ((FindParkingCallbacks) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement FindParkingCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_parking_map, container, false);
        UiInjector injector = getAppComponent();
        // Injection, binding and attaching to the presenter only happen when an injector is
        // available.
        if (injector != null) {
            injector.injectFindParking(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base class tears the view down, so the presenter stops reaching a
        // fragment whose views are going away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPlaceSelected(Place place) {
        int zoom = Integer.parseInt("16");
        CustomMapFragment mapFragment = (CustomMapFragment) getChildFragmentManager().findFragmentByTag(CustomMapFragment.TAG);
        // The map is absent until the transaction from showMapFragment has been committed, and
        // then the camera move is skipped.
        if(mapFragment != null)
            mapFragment.moveCamera(place.getLatLng(), zoom,true);
    }

    @Override
    public void onPlaceSelected2(String placeId) {

    }

    /**
     * Search errors are ignored.
     */
    @Override
    public void onError(Status status) {

    }

    @Override
    public void onMapConfigured(GoogleMap googleMap) {
    }

    @Override
    public void onLocationSelected(String address, LatLng currentLatLng) {
        // A selection missing either the address or the coordinates is ignored.
        if(address != null && currentLatLng != null) {
            selectedAddress = address;
            // Inside MainActivity the user confirms first, and the start-session action runs
            // startParkingSession; any other host receives the place directly through
            // openParkingAt.
            if(getBaseActivity() instanceof MainActivity) {
                callbacks.showParkingConfirmation(selectedAddress, currentLatLng,
                        getStringResource(R.string.btn_start_parking_session_), () -> startParkingSession());
            } else {
                callbacks.openParkingAt(address, currentLatLng);
            }
        }
    }

    @Override
    public void onRouteSelected(String address) {

    }

}
