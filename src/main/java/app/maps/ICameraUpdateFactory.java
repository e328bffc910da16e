/*
 * Lists the calls that build camera updates. Each returns an IObjectWrapper that
 * GoogleMapDelegate.moveCamera or animateCamera accepts, and CameraUpdateFactoryProxy implements
 * them over a binder.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactory extends IInterface {
    IObjectWrapper zoomTo(float zoom) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
}
