package app.rate

/**
 * Reply of the zone details call. No caller reads a field of it.
 */
class RateDetails
