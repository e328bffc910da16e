package app.rate

/**
 * The constructor parameters are not properties, so none of these values is kept.
 */
class RateRequest(content: String, featureOrVersion: String, userNameOrId: String, flag: Boolean) {

}
