/*
 * Mirrors the view lifecycle calls from onCreate to onDestroy, plus onSaveInstanceState and
 * onLowMemory. It hands out the map either directly through getMap or later through an
 * OnMapReadyCallback passed to getMapAsync.
 */
package app.maps;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {
    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStop() throws RemoteException;

    IObjectWrapper getMap();

    void onLowMemory() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}
