/*
 * Server side of the IMeasurementService binder interface. The constructor passes the interface
 * descriptor to s0_2. m turns each incoming transaction code into one call on the matching
 * MeasurementService method. For each call it reads the arguments from the data parcel in the
 * exact order the caller wrote them, then writes writeNoException followed by any result to reply.
 * Subclasses supply the method bodies.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzku;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzz;

import java.util.List;

public abstract class MeasurementServiceStub extends s0_2 implements MeasurementService {
    public MeasurementServiceStub() {
        // The fully qualified interface name identifies this binder interface on both sides of the
        // transaction.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean m(int code, Parcel data, Parcel reply, int flags) {
        switch(code) {
            // Parcelable arguments are read with their own CREATOR, in the order they were
            // written. For code 1 that is the event first, then the app.
            case 1:
                this.logEventForApp(t_2.a(data, zzaq.CREATOR), t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            case 2:
                this.uploadUserProperty(t_2.a(data, zzku.CREATOR), t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            // Codes 3 and 8 share the default branch and return false, exactly like any code not
            // listed.
            case 3:
            case 8:
            default:
                return false;
            case 4:
                this.resetAnalyticsData(t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            case 5:
                // The two strings are read as appId and then origin, matching logEvent's parameter
                // order.
                this.logEvent(t_2.a(data, zzaq.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 6:
                this.endAppSession(t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            case 7:
                // Here the app comes first and then the includeAll flag. The resulting list is
                // written with writeTypedList after the no-exception marker.
                List<zzku> appProperties = this.getUserPropertiesForApp(t_2.a(data, zzn.CREATOR), t_2.e(data));
                reply.writeNoException();
                reply.writeTypedList(appProperties);
                return true;
            case 9:
                byte[] eventBytes = this.getEventBytes(t_2.a(data, zzaq.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(eventBytes);
                return true;
            case 10:
                // Reads the timestamp first, then three strings taken as name, origin and appId.
                // Changing this order would mismatch the caller's writes.
                this.logEventAt(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                String appInstanceId = this.getAppInstanceId(t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                this.setConditionalUserProperty(t_2.a(data, zzz.CREATOR), t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                this.clearConditionalUserProperty(t_2.a(data, zzz.CREATOR));
                reply.writeNoException();
                return true;
            case 14:
                // Unlike code 7, the two strings and the flag come before the app object here.
                List<zzku> userProperties = this.getUserProperties(data.readString(), data.readString(), t_2.e(data), t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 15:
                // Three strings (appId, origin, prefix) are read before the flag, and no app
                // object is involved.
                List<zzku> originProperties = this.getUserPropertiesByOrigin(data.readString(), data.readString(), data.readString(), t_2.e(data));
                reply.writeNoException();
                reply.writeTypedList(originProperties);
                return true;
            case 16:
                List<zzz> appConditionalProperties = this.getConditionalUserPropertiesForApp(data.readString(), data.readString(), t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(appConditionalProperties);
                return true;
            case 17:
                List<zzz> conditionalProperties = this.getConditionalUserProperties(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            case 18:
                this.beginAppSession(t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            case 19:
                // Code 19 reads a Bundle through Bundle.CREATOR and then the app.
                this.setDefaultEventParams(t_2.a(data, Bundle.CREATOR), t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
            case 20:
                this.setupApp(t_2.a(data, zzn.CREATOR));
                reply.writeNoException();
                return true;
        }
    }
}
