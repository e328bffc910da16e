package app.maps;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera update operations; each returns a wrapped update for moveCamera or animateCamera.
 */
public interface ICameraUpdateFactory extends IInterface {
    IObjectWrapper zoomBy(float amount);

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom);

    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int width, int height, int padding);

    IObjectWrapper newLatLng(LatLng latLng);
}
