/*
 * Shows the Park A Friend screen: a map child fragment above a button bar, plus a button that
 * reports how many active sessions exist. A map selection arrives in onLocationSelected, the plate
 * is held in licencePlate, and the host's confirmation calls back into onStartSessionConfirmed,
 * which hands the plate to the presenter. The presenter drives the active-sessions button and
 * loading spinner through the ParkAFriendView methods. The host context must implement
 * ParkAFriendCallbacks, which is set in onAttach and cleared in onDetach. The presenter is
 * attached in onCreateView and detached in onDestroyView; its polling stops on pause, and a fresh
 * load is made on resume.
 */
package com.torderel.accountManagement.ui.authenticated.main.parkafriend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.di.UiInjector;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import javax.inject.Inject;

public class ParkAFriendFragment extends BaseFragment implements
        ParkAFriendView, CustomMapFragment.CustomMapFragmentCallbacks{

    @Inject
    ParkAFriendPresenter<ParkAFriendView> presenter;

    /**
     * Map callback: a null plate is ignored, otherwise the plate is kept and the host is asked to
     * show a confirmation that carries onStartSessionConfirmed as its confirm action.
     */
    @Override
    public void onLocationSelected(String s, LatLng point) {
        String safeLicencePlate = s;
        if(s != null)
        {
            // Stored on the field because onStartSessionConfirmed reads licencePlate later rather
            // than capturing s.
            licencePlate = s;
            String confirmText = getStringResource(R.string.park_a_friend_btn_start_friends_session);

            callbacks.showParkingConfirmation(safeLicencePlate, point, confirmText, this::onStartSessionConfirmed);
        }
    }

    @Override
    public void onPlaceSelected2(String place) {}

    @Override
    public void showMessage(String message) {
        getBaseActivity().showMessage(message);
    }

    @Override
    public void onRouteSelected(String route) {}

    /**
     * The host context must implement this; onAttach casts to it and throws otherwise.
     */
    public interface ParkAFriendCallbacks
    {
        void onStartSessionRequested();

        void setToolbarTitle(String title);

        void onHomeRequested();

        /**
         * This fragment passes onStartSessionConfirmed as onConfirm.
         */
        void showParkingConfirmation(
                String licencePlate,
                LatLng coordinates,
                String text,
                Runnable onConfirm
        );

        void onShowActiveSessionsRequested();
    }

    /**
     * Reached from the presenter after startSessionForPlate has stored the plate; it forwards to
     * the same host flow that the start button opens.
     */
    @Override
    public void showStartSessionOptions()
    {
        callbacks.onStartSessionRequested();
    }

    /**
     * Relies on onLocationSelected having set licencePlate first.
     */
    public void onStartSessionConfirmed()
    {
        presenter.startSessionForPlate(licencePlate);
    }

    @BindView(R.id.btn_show_active_friend_sessions)
    Button btnShowActiveGaltaNix;

    @BindView(R.id.pb_loading_active_friend_sessions)
    ProgressBar pbLoadingActiveGaltaNix;

    @BindView(R.id.rl_park_a_friend)
    RelativeLayout rlParkAFriend;

    @BindView(R.id.btn_container)
    LinearLayout llBtnContainer;

    /**
     * The last non-null plate from onLocationSelected, or null until one arrives.
     */
    private String licencePlate;

    /**
     * Set in onAttach and null after onDetach, so calls through it are only valid while the
     * fragment is attached.
     */
    ParkAFriendFragment.ParkAFriendCallbacks callbacks;

    /**
     * Lets onResume reload only after a real pause, so the first resume does not repeat the load
     * started in initViews.
     */
    boolean wasPaused;

    /**
     * Sets the title, adds the map child fragment and starts a one-shot load of active sessions.
     */
    @Override
    protected void initViews(View view) {
        callbacks.setToolbarTitle("Park A Friend");

        addMapFragment();

        presenter.loadActiveSessions();
    }

    /**
     * Starts the repeated fetch that waits for a newly started session to appear; the presenter
     * decides when it stops.
     */
    public void startActiveSessionPolling()
    {
        presenter.startActiveSessionPolling();
    }

    @Override
    public void onLocationServicesDeclined() {
        callbacks.onHomeRequested();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
     */
    @Override
    public void showLoading(boolean loading) {
        if(loading) {
            pbLoadingActiveGaltaNix.setVisibility(View.VISIBLE);
        } else {
            pbLoadingActiveGaltaNix.setVisibility(View.GONE);
        }
    }

    /**
     * getHeight returns 0 if the button bar has not been laid out yet, and then no bottom padding
     * is applied.
     */
    @Override
    public void onMapConfigured(GoogleMap map) {
        if(map != null) {
            // Keeps the map content clear of the button bar at the bottom
            map.setPadding(
                    0,
                    0,
                    0,
                    llBtnContainer.getHeight()
            );
        }
    }

    /**
     * The commit is asynchronous, so the map fragment is not present under CustomMapFragment.TAG
     * until the transaction executes.
     */
    public void addMapFragment(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Fragment fragment = CustomMapFragment.newInstance(true);

        transaction.add(
                R.id.ll_map_view_container,
                fragment,
                CustomMapFragment.TAG);

        transaction.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rethrown with a message naming the context, so a host that lacks the interface fails at
        // attach time.
        try {
            callbacks = (ParkAFriendCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ParkAFriendCallbacks");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_a_friend,
                container,
                false);

        // Injection, binding and presenter attachment happen only when an app component exists;
        // without one, the inflated view is returned unbound and the presenter is not attached.
        UiInjector appComponent = getAppComponent();
        if (appComponent != null) {
            appComponent.injectParkAFriend(this);

            setUnbinder(ButterKnife.bind(this, view));

            // Attached after binding, so presenter calls into the view find the bound widgets.
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView, so the presenter no longer treats this view as
        // attached during teardown.
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callbacks = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        wasPaused = true;
        // Cancels the scheduled expiry tasks and clears the pending session id, which makes a
        // running poll end on its next response.
        presenter.stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload reschedules the expiry tasks that were cancelled in onPause.
        if(wasPaused) {
            presenter.loadActiveSessions();

            wasPaused = false;
        }
    }

    @OnClick(R.id.btn_show_active_friend_sessions)
    void onShowActiveParkAGaltaNixClick(){
        callbacks.onShowActiveSessionsRequested();
    }

    @OnClick(R.id.btn_show_start_friend_session)
    void onShowParkAFriendStartSessionClick(){
        callbacks.onStartSessionRequested();
    }

    @Override
    public void setActiveSessionsVisible(boolean visible) {
        if(visible) {
            btnShowActiveGaltaNix.setVisibility(View.VISIBLE);
        } else {
            btnShowActiveGaltaNix.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActiveSessionsText(String text) {
        btnShowActiveGaltaNix.setText(text);
    }

    /**
     * The arguments bundle is empty; no state is passed in.
     */
    public static ParkAFriendFragment newInstance()
    {
        Bundle args = new Bundle();

        ParkAFriendFragment fragment = new ParkAFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
