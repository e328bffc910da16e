/*
 * Builds camera updates on the remote side. Each method gets a request Parcel from the inherited
 * zza(), writes its arguments, and sends them through zza(code, data) with a fixed method code (4,
 * 8, 9 or 11). It then wraps the strong binder in the reply as an IObjectWrapper. Each method must
 * write its values in the order the remote side reads them, and it recycles the reply Parcel once
 * the binder has been read.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends com.google.android.gms.internal.maps.zza implements ICameraUpdateFactory {
    /**
     * The descriptor string passed to the superclass names the remote interface and must match the
     * one the remote end expects.
     */
    CameraUpdateFactoryProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper zoomTo(float zoom) throws RemoteException {
        Parcel data = this.zza();
        data.writeFloat(zoom);
        Parcel reply = this.zza(4, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = this.zza();
        // The LatLng is written first and the zoom second; swapping them would change what the
        // remote side decodes.
        com.google.android.gms.internal.maps.zzc.zza(data, latLng);
        data.writeFloat(zoom);
        Parcel reply = this.zza(9, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
        Parcel data = this.zza();
        com.google.android.gms.internal.maps.zzc.zza(data, bounds);
        // Width, height and padding follow the bounds, in that order.
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        Parcel reply = this.zza(11, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = this.zza();
        com.google.android.gms.internal.maps.zzc.zza(data, latLng);
        Parcel reply = this.zza(8, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}
