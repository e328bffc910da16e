// Stand-in for places-compat's SupportPlaceAutocompleteFragment (com.google.android.libraries.places:places-compat,
// not served): a search field; the typed text is looked up with the platform Geocoder (inside the bounds bias
// when one is set) and the first match is handed back as the selected place.
package com.google.android.libraries.places.compat.ui;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

import java.io.IOException;
import java.util.List;

public class SupportPlaceAutocompleteFragment extends Fragment {

    private PlaceSelectionListener listener;
    private LatLngBounds boundsBias;
    private AutocompleteFilter filter;
    private CharSequence hint;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setOnEditorActionListener(this::onEditorAction);
        return input;
    }

    @Override
    public void onDestroyView() {
        input = null;
        super.onDestroyView();
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setBoundsBias(LatLngBounds bounds) {
        this.boundsBias = bounds;
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String query = view.getText().toString().trim();
        if (query.isEmpty() || getContext() == null) {
            return false;
        }
        Geocoder geocoder = new Geocoder(getContext());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Place place = null;
            try {
                List<Address> found = boundsBias != null
                        ? geocoder.getFromLocationName(query, 1,
                                boundsBias.southwest.latitude, boundsBias.southwest.longitude,
                                boundsBias.northeast.latitude, boundsBias.northeast.longitude)
                        : geocoder.getFromLocationName(query, 1);
                if (found != null && !found.isEmpty()) {
                    place = toPlace(found.get(0));
                }
            } catch (IOException | IllegalArgumentException ignored) {
                // handed back below as an error status
            }
            final Place result = place;
            main.post(() -> deliver(result));
        }).start();
        return true;
    }

    private void deliver(Place place) {
        if (listener == null) {
            return;
        }
        if (place != null) {
            listener.onPlaceSelected(place);
        } else {
            listener.onError(new Status(CommonStatusCodes.ERROR));
        }
    }

    private static Place toPlace(Address address) {
        final LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        return () -> latLng;
    }
}
