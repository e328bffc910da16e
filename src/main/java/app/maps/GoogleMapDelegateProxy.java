/*
 * Each map call becomes a Binder transaction on the remote delegate: arguments are written into
 * the parcel obtained from zza() and sent with the code fixed in that method. Getters and add
 * methods send through zza(code, data), read their value from the reply parcel, then recycle it.
 * Setters and camera moves send through zzb(code, data) and read nothing back. Binders returned in
 * a reply become typed delegates, either the in-process object or a new proxy around the binder.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;
import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlayOptions;

/**
 * Client proxy for the map delegate; the transaction codes are those of the Maps SDK's
 * IGoogleMapDelegate proxy. Calls the interface declares without RemoteException rethrow it as
 * RuntimeRemoteException.
 */
public final class GoogleMapDelegateProxy extends zza implements GoogleMapDelegate {
    /**
     * Package-private, so only code in app.maps builds this proxy around the remote binder.
     */
    GoogleMapDelegateProxy(IBinder remote) {
        // The descriptor must match the interface name the remote side declares, or the
        // transactions are not accepted as IGoogleMapDelegate calls.
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final CameraPosition getCameraPosition() {
        try {
            // Code 1 sends nothing but the request parcel; the reply holds a CameraPosition read
            // through its CREATOR.
            Parcel reply = this.zza(1, this.zza());
            CameraPosition position = zzc.zza(reply, CameraPosition.CREATOR);
            // Recycling is safe here because the position was built as a new object from the
            // parcel data.
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, cameraUpdate);
        this.zzb(4, data);
    }

    @Override
    public final void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, cameraUpdate);
        // Same argument layout as moveCamera; only the transaction code differs, 5 instead of 4.
        this.zzb(5, data);
    }

    @Override
    public final zzz addPolyline(PolylineOptions options) {
        try {
            // addPolyline, addMarker and addTileOverlay share one shape: write the options, send
            // codes 9, 11 or 13, and turn the reply's strong binder into the returned handle.
            Parcel data = this.zza();
            zzc.zza(data, options);
            Parcel reply = this.zza(9, data);
            zzz polyline = zzaa.zzi(reply.readStrongBinder());
            reply.recycle();
            return polyline;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final zzt addMarker(MarkerOptions options) {
        try {
            Parcel data = this.zza();
            zzc.zza(data, options);
            Parcel reply = this.zza(11, data);
            zzt marker = zzu.zzg(reply.readStrongBinder());
            reply.recycle();
            return marker;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final zzac addTileOverlay(TileOverlayOptions options) {
        try {
            Parcel data = this.zza();
            zzc.zza(data, options);
            Parcel reply = this.zza(13, data);
            zzac overlay = zzad.zzj(reply.readStrongBinder());
            reply.recycle();
            return overlay;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final UiSettingsDelegate getUiSettings() {
        try {
            Parcel reply = this.zza(25, this.zza());
            IBinder binder = reply.readStrongBinder();
            UiSettingsDelegate settings;
            // A null binder in the reply gives a null result rather than a proxy, so callers must
            // allow for a missing settings delegate.
            if (binder == null) {
                settings = null;
            } else {
                // queryLocalInterface returns the delegate object itself when it lives in this
                // process. It is used directly only if it implements UiSettingsDelegate; otherwise
                // a UiSettingsDelegateProxy wraps the binder for cross-process calls.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                settings = localInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) localInterface : new UiSettingsDelegateProxy(binder);
            }
            reply.recycle();
            return settings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final ProjectionDelegate getProjection() {
        try {
            Parcel reply = this.zza(26, this.zza());
            IBinder binder = reply.readStrongBinder();
            ProjectionDelegate projection;
            // Resolved the same way as getUiSettings, but with the IProjectionDelegate descriptor
            // and ProjectionDelegateProxy.
            if (binder == null) {
                projection = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projection = localInterface instanceof ProjectionDelegate ? (ProjectionDelegate) localInterface : new ProjectionDelegateProxy(binder);
            }
            reply.recycle();
            return projection;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException {
        Parcel data = this.zza();
        // The listener is the only argument of code 30; the other listener setters follow this
        // pattern with codes 37, 85, 87, 96 and 99.
        zzc.zza(data, listener);
        this.zzb(30, data);
    }

    @Override
    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, listener);
        this.zzb(37, data);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel data = this.zza();
        // The four ints are written as left, top, right, bottom, and the receiver reads them in
        // that sequence, so reordering these writes would shift padding to the wrong sides.
        data.writeInt(left);
        data.writeInt(top);
        data.writeInt(right);
        data.writeInt(bottom);
        this.zzb(39, data);
    }

    @Override
    public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.zza();
        zzc.writeBoolean(data, enabled);
        this.zzb(41, data);
    }

    @Override
    public final void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, listener);
        this.zzb(85, data);
    }

    @Override
    public final void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, listener);
        this.zzb(87, data);
    }

    @Override
    public final void setMinZoomPreference(float zoom) throws RemoteException {
        Parcel data = this.zza();
        // One float per call: code 92 carries the minimum zoom and code 93 the maximum.
        data.writeFloat(zoom);
        this.zzb(92, data);
    }

    @Override
    public final void setMaxZoomPreference(float zoom) throws RemoteException {
        Parcel data = this.zza();
        data.writeFloat(zoom);
        this.zzb(93, data);
    }

    @Override
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, listener);
        this.zzb(96, data);
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException {
        Parcel data = this.zza();
        zzc.zza(data, listener);
        this.zzb(99, data);
    }
}
