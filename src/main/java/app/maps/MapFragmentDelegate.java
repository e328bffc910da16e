/*
 * Declares the fragment-level entry points: getting the camera update factory, creating a
 * MapViewDelegate from a wrapped context and GoogleMapOptions, and handling inflation.
 */
package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
    ICameraUpdateFactory getCameraUpdateFactoryDelegate();

    MapViewDelegate createMapViewDelegate(IObjectWrapper wrapperContext, GoogleMapOptions googleMapOptions);

    void onInflate(IObjectWrapper wrapperContext, int options) throws RemoteException;

    com.google.android.gms.internal.maps.zze getOverlayDelegate();
}
