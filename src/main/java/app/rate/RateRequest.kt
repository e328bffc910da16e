package app.rate

/**
 * The constructor parameters are properties, so Gson sends all four values.
 */
class RateRequest(val content: String, val featureOrVersion: String, val userNameOrId: String, val flag: Boolean) {

}
