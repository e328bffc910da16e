/*
 * Calls the remote UI settings: each setter writes its boolean into a request Parcel and sends it
 * through zzb with its own code, 3 or 8, without reading any reply.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsDelegateProxy extends com.google.android.gms.internal.maps.zza implements UiSettingsDelegate {
    UiSettingsDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setFeatureEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.zza();
        com.google.android.gms.internal.maps.zzc.writeBoolean(data, enabled);
        this.zzb(3, data);
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.zza();
        com.google.android.gms.internal.maps.zzc.writeBoolean(data, enabled);
        // Code 8 switches all gestures.
        this.zzb(8, data);
    }
}
