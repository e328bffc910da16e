/*
 * Holds a payment reply parsed by Gson. Each field is bound to its JSON key and can only be read
 * through a getter, so callers cannot change the parsed values.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument constructor lets Gson keep the field defaults. Keys missing from the reply
 * therefore leave 0, 0.0 or null.
 */
class PaymentDetails {
    @Expose
    @SerializedName("ivrResponseEnum")
    var ivrResponse: String? = null
        private set

    @Expose
    @SerializedName("expiryDateTime")
    private var expiryDateTime: Long = 0

    @Expose
    @SerializedName("amountPaid")
    private var amountPaid = 0.0

    @Expose
    @SerializedName("location")
    private var location: String? = null

    @Expose
    @SerializedName("accessCode")
    private var accessCode: String? = null

    @Expose
    @SerializedName("id")
    private var id: String? = null

    /**
     * Null when the reply names no active session.
     */
    @Expose
    @SerializedName("activeSession")
    private var activeSession: Any? = null

    fun getId(): String? {
        return id
    }

    fun getActiveSession(): Any? {
        return activeSession
    }

    fun getAccessCode(): String? {
        return accessCode
    }

    fun getLocation(): String? {
        return location
    }

    fun getExpiryDateTime(): Long {
        return expiryDateTime
    }

    fun getAmountPaid(): Double {
        return amountPaid
    }
}
