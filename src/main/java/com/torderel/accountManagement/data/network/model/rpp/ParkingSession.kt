/*
 * Gson model of one parking session. The text fields start empty and province starts as an empty
 * Province, so absent JSON keys leave them non-null.
 */
package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParkingSession {
    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("licensePlate")
    var licensePlate = ""

    @Expose
    @SerializedName("activationDateTime")
    var activationDateTime = ""

    @Expose
    @SerializedName("deactivationDateTime")
    var deactivationDateTime = ""

    @Expose
    @SerializedName("province")
    var province = Province()
}
