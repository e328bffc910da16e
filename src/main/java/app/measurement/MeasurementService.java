/*
 * Binder interface (it extends IInterface) for a measurement service. Its methods take or return
 * the parcelable types zzn, zzaq, zzku and zzz, plus strings, flags, bundles and timestamps.
 * MeasurementServiceStub maps incoming transaction codes onto these methods, so each signature
 * fixes the argument order that the stub reads from a parcel.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzku;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzz;

import java.util.List;

public interface MeasurementService extends IInterface {
    void setupApp(zzn app);

    void logEventForApp(zzaq event, zzn app);

    void uploadUserProperty(zzku property, zzn app);

    List<zzku> getUserPropertiesForApp(zzn app, boolean includeAll);

    /**
     * The returned bytes are written back to the caller with writeByteArray by the stub.
     */
    byte[] getEventBytes(zzaq event, String appId);

    void logEvent(zzaq event, String appId, String origin);

    void logEventAt(long timestamp, String name, String origin, String appId);

    void resetAnalyticsData(zzn app);

    void beginAppSession(zzn app);

    void endAppSession(zzn app);

    String getAppInstanceId(zzn app);

    void setConditionalUserProperty(zzz property, zzn app);

    void clearConditionalUserProperty(zzz property);

    List<zzz> getConditionalUserProperties(String appId, String origin, String prefix);

    List<zzku> getUserPropertiesByOrigin(String appId, String origin, String prefix, boolean includeAll);

    List<zzku> getUserProperties(String origin, String prefix, boolean includeAll, zzn app);

    List<zzz> getConditionalUserPropertiesForApp(String origin, String prefix, zzn app);

    void setDefaultEventParams(Bundle params, zzn app);
}
