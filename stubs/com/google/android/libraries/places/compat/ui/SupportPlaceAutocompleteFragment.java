// Stand-in for places-compat's SupportPlaceAutocompleteFragment (com.google.android.libraries.places:places-compat,
// not served): a search field; the typed text is looked up with the platform Geocoder (its listener form) and the
// first match inside the bounds bias, when one is set, else the first match, is handed back as the selected place.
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

import java.util.List;

public class SupportPlaceAutocompleteFragment extends Fragment {

    private PlaceSelectionListener listener;
    private LatLngBounds boundsBias;
    /**
     * Kept but never read: the Geocoder look-up is not narrowed by it, whereas the library's
     * widget limits its predictions to the filter's type.
     */
    private AutocompleteFilter filter;
    private CharSequence hint;
    private EditText input;
    private Geocoder geocoder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        geocoder = new Geocoder(inflater.getContext());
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
        Handler main = new Handler(Looper.getMainLooper());
        geocoder.getFromLocationName(query, 5, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                main.post(() -> deliver(found.isEmpty() ? null : toPlace(pick(found))));
            }

            @Override
            public void onError(String message) {
                main.post(() -> deliver(null));
            }
        });
        return true;
    }

    private Address pick(List<Address> found) {
        for (Address address : found) {
            if (boundsBias == null || boundsBias.contains(new LatLng(address.getLatitude(), address.getLongitude()))) {
                return address;
            }
        }
        return found.get(0);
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

    /**
     * The Place made here answers only getLatLng; the library's Place also carries the picked
     * place's id, name and address.
     */
    private static Place toPlace(Address address) {
        final LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        return () -> latLng;
    }
}
