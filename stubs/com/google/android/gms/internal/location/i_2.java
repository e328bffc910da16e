// Stand-in for play-services-location's internal connected client (the GmsClient bound to the
// location service). The remote calls need the location service of Google Play services, which
// is not part of this build: they fail with UnsupportedOperationException.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import locationcore.LocationRequestInternal;
import locationcore.StatusCallback;

public class i_2 extends GmsClient<IInterface> {
    public i_2(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String tag, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // Only a binder that lives in this process gives an interface here, since
        // queryLocalInterface returns null for a remote binder; the library instead wraps such a
        // binder in a proxy.
        return binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    public void m0(LocationRequestInternal request, ListenerHolder<LocationCallback> listenerHolder, StatusCallback callback) {
        throw new UnsupportedOperationException("The location service of Google Play services is not part of this build");
    }

    public void n0(LocationSettingsRequest request, BaseImplementation.ResultHolder<LocationSettingsResult> resultHolder, String tag) {
        throw new UnsupportedOperationException("The location service of Google Play services is not part of this build");
    }

    public void o0(ListenerHolder.ListenerKey<LocationCallback> listenerKey, StatusCallback callback) {
        throw new UnsupportedOperationException("The location service of Google Play services is not part of this build");
    }
}
