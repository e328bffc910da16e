/*
 * Rating request body for Gson. @JvmOverloads lets Java callers omit deviceType, which then
 * defaults to "ANDROID".
 */
package app.rate

import com.google.gson.annotations.SerializedName

data class Rate @JvmOverloads constructor(
    @SerializedName("usernameOrId") private var userName: String,
    @SerializedName("rateStatus") private var rateOption: String,
    @SerializedName("ratefeatureOrVersion") private var feature: String,
    @SerializedName("deviceType") private var deviceType: String = "ANDROID"
)
