/*
 * Runs the parking session screen. The host activity must implement ParkingSessionCallbacks, which
 * onAttach checks. onCreateView injects the presenter, binds views and attaches the presenter.
 * initViews sets the toolbar title and asks the presenter to load the screen; the presenter then
 * hides the no-phones message and calls back showMap to place a map child fragment. When a
 * location is picked on the map, the phone is stored and the host is asked to confirm. Its
 * Runnable leads to startParkingSession, which goes through the presenter and back via
 * onSessionStarted to the host's startSession.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkingsession;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.di.UiInjector;
import com.google.android.gms.maps.GoogleMap;

public class ParkingSessionFragment extends BaseFragment implements ParkingSessionView,
        CustomMapFragment.CustomMapFragmentCallbacks {

    @BindView(R.id.rl_session)
    RelativeLayout rlSession;

    @BindView(R.id.ll_fragment_no_phones)
    LinearLayout llFragmentNoPhones;

    @BindView(R.id.btn_container)
    LinearLayout llBtnContainer;

    /**
     * Package-private so that ParkingSessionPresenterInjector, in the same package, can assign it;
     * it is null until injection in onCreateView.
     */
    ParkingSessionPresenter<ParkingSessionView> presenter;

    /**
     * Holds the attached context cast in onAttach; every callback call here assumes the fragment
     * is attached.
     */
    public ParkingSessionFragment.ParkingSessionCallbacks callbacks;

    /**
     * Last non-null phone from onLocationSelected; startParkingSession reads it when the
     * confirmation runs, so a later selection replaces it.
     */
    private String phoneNumber;

    public static ParkingSessionFragment newInstance() {
        return new ParkingSessionFragment();
    }

    @Override
    protected void initViews(final View view) {
        // Needs callbacks, so it relies on onAttach having run before views are initialised.
        callbacks.setToolbarTitle(getResources().getString(R.string.parking_session_title));

        presenter.loadSessionScreen();

    }

    @Override
    public void onLocationServicesDeclined() {
        callbacks.onHomeRequested();
    }

    @Override
    public void onMapConfigured(GoogleMap googleMap) {
        // getHeight is 0 before the button bar has been laid out, in which case no bottom padding
        // is added.
        if (googleMap != null) {
            // keep the map content clear of the button bar
            googleMap.setPadding(0, 0, 0, llBtnContainer.getHeight());
        }
    }

    @Override
    public void onSessionStarted() {
      callbacks.startSession();
    }

    @Override
    public void onLocationSelected(String phone, LatLng latLng) {
        // A null phone is ignored: nothing is stored and no confirmation is shown.
        if (phone != null) {
            phoneNumber = phone;
            // The host runs this Runnable on confirmation; it reads phoneNumber at that moment,
            // not the phone passed here.
            callbacks.showParkingConfirmation(phone, latLng,
                    getStringResource(R.string.btn_start_parking_session_), this::startParkingSession);
        }
    }

    @Override
    public void showMap() {
        // The child fragment manager ties the map's lifetime to this fragment; replace swaps any
        // earlier map instead of stacking another.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.ll_map_view_container, CustomMapFragment.newInstance(true),
                CustomMapFragment.TAG);
        ft.commit();
    }

    /**
     * The presenter stores this phone as the zone number and then calls onSessionStarted, which
     * forwards to the host.
     */
    public void startParkingSession() {
        presenter.startParkingSession(phoneNumber);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a clear message rather than later at the first callback
            // call.
            callbacks = (ParkingSessionCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ParkingSessionCallbacks");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater,
                             final ViewGroup viewGroup, final Bundle bundle) {

        final View view = layoutInflater.inflate(R.layout.fragment_session, viewGroup,
                false);

        // Injection must come before attachView, because injection is what assigns presenter; all
        // three steps are skipped if no component is available.
        UiInjector appComponent = getAppComponent();
        if (appComponent != null) {
            appComponent.injectParkingSession(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;

    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter so it stops holding this fragment once the view is gone.
        presenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_start_parking_session)
    void onStartSessionClick() {
      // Goes straight to the host, without the presenter and without storing a zone number.
      callbacks.startSession();
    }

    @OnClick(R.id.btn_show_add_phone)
    void showAddPhoneClick() {
        callbacks.showAddPhoneScreen();
    }

    @Override
    public void hideNoPhonesMessage() {
        llFragmentNoPhones.setVisibility(View.GONE);
    }

    /**
     * Must be implemented by the hosting activity; these are the only ways this fragment reaches
     * the rest of the app.
     */
    public interface ParkingSessionCallbacks {
        void setToolbarTitle(String title);

        void showAddPhoneScreen();

        void onHomeRequested();

        void startSession();

        void showParkingConfirmation(String phone, LatLng latLng, String startText, Runnable confirmation);
    }

    /**
     * Route and place selections from the map have no effect on this screen.
     */
    @Override
    public void onRouteSelected(String route) {

    }

    @Override
    public void onPlaceSelected2(String address) {

    }
}
