/*
 * Holds a resource id as a compile-time constant, inlined where read.
 */
package resource.ids;

public final class Drawables {
    public static final int markerIcon = 2131230849;
}
