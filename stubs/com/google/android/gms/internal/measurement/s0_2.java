// Stand-in for play-services-measurement's internal Binder base (not served): attaches the interface
// descriptor and hands each checked transaction to m(...).
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class s0_2 extends Binder implements IInterface {
    protected s0_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return m(code, data, reply, flags);
    }

    protected boolean m(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
