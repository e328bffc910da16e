/*
 * Shows a map screen inside a fragment that follows a presenter-view split. onAttach requires the
 * host to implement ParkAFriendCallbacks, and onCreateView injects dependencies and attaches this
 * view to the presenter. initViews then sets the toolbar title and asks the presenter to show the
 * map, and the presenter calls back into addMapFragment to place a CustomMapFragment in the layout
 * container. onDestroyView detaches the presenter before the view is torn down.
 */
package app.fenlator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import app.di.UiInjector;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.torderel.accountManagement.ui.common.map.CustomMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

public class FenlaTorFragment extends BaseFragment implements FenlaTorView,
        CustomMapFragment.CustomMapFragmentCallbacks {

    /**
     * Package-private so that FenlaTorInjector can assign it directly instead of this class
     * constructing it.
     */
    FenlaTorPresenter<FenlaTorView> presenter;

    /**
     * The host, cast in onAttach; it is used to set the toolbar title and to request the home
     * screen.
     */
    ParkAFriendCallbacks callbacks;

    public static FenlaTorFragment newInstance() {
        Bundle args = new Bundle();

        FenlaTorFragment fragment = new FenlaTorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(final View view) {
        callbacks.setToolbarTitle("Find My Car");
        presenter.showMap();
    }

    @Override
    public void onLocationServicesDeclined() {
        // Declining location services sends the user to the location settings through the host.
        callbacks.onHomeRequested();
    }

    @Override
    public void onMapConfigured(GoogleMap options) {

    }

    @Override
    public void onRouteSelected(String routeName) {

    }

    @Override
    public void onLocationSelected(String address, LatLng latLng) {

    }

    @Override
    public void onPlaceSelected2(String placeId) {

    }

    @Override
    public void addMapFragment() {
        // Uses the child fragment manager, so the map fragment belongs to this fragment. Because
        // replace is used, a second call swaps out the map already in the container instead of
        // stacking another one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Add Map fragment
        transaction.replace(R.id.ll_map_view_container,
                CustomMapFragment.newInstance(false),
                CustomMapFragment.TAG);

        transaction.commit();
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Rethrows with a message naming the host when the host does not implement
        // ParkAFriendCallbacks, so a wrong host fails at attach time rather than on first use.
        try {
            callbacks = (ParkAFriendCallbacks) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ParkAFriendCallbacks");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_find_my_car, container, false);

        // Inject dependencies, bind views and attach the presenter
        final UiInjector appComponent = getAppComponent();
        // When no app component is available, injection, view binding and presenter attachment are
        // all skipped, and the bare inflated view is returned.
        if (appComponent != null) {
            appComponent.injectDialogHost(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    public interface ParkAFriendCallbacks {
        void setToolbarTitle(String message);

        void onHomeRequested();
    }
}
