/*
 * Feature name and version pairs for the location service. getCurrentLocation requires
 * currentLocationFeature, and allFeatures gathers all four, including the two private fields.
 */
package location;

import com.google.android.gms.common.Feature;

public final class LocationFeatures {
    private static  final Feature ulrPrivateFeature = new Feature("name_ulr_private", 1L);
    private static final Feature sleepSegmentRequestFeature = new Feature("name_sleep_segment_request", 1L);
    public static final Feature contextFeature = new Feature("support_context_feature_id", 1L);
    public static final Feature currentLocationFeature = new Feature("get_current_location", 1L);
    public static final Feature[] allFeatures = new Feature[]{ulrPrivateFeature, sleepSegmentRequestFeature, contextFeature, currentLocationFeature};

}
