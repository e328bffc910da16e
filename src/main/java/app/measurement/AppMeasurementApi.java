/*
 * Declares what a measurement back end offers: logging events with parameter bundles, reading and
 * writing conditional user properties and user-property maps, a per-prefix property limit, default
 * parameters, app instance id, app id, current screen name and class, a clock and the user id.
 * Only the contract appears here.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    void logEventParams(String origin, String event, Bundle params);

    List<Bundle> getConditionalUserPropertyList(String propertyNamePrefix1, String propertyNamePrefix2);

    Map<String, Object> getUserPropertyMap(String origin, String propertyNamePrefix, boolean includeInternal);

    void setConditionalProperty(String propertyNamePrefix1, String propertyNamePrefix2, Bundle conditionalUserProperty);

    int getMaxUserProperties(String propertyNamePrefix);

    void setConditionalDefaults(Bundle bundle);

    String getAppInstanceIdValue();

    void setAppInstanceIdValue(String loadValue);

    String getGmpAppId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    long currentTimeMillis();

    void setUserId(String userId);
}
