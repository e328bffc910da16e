package app.travel;

/**
 * Travel mode of a directions request.
 */
public enum TravelMode {
    DRIVING
}
