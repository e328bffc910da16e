package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Permit {
    @Expose
    @SerializedName("permitTypeId")
    var permitTypeId = ""

    @Expose
    @SerializedName("permitId")
    var permitId = ""

    @Expose
    @SerializedName("parkingSessions")
    var parkingSessions = emptyArray<ParkingSession>()

    /**
     * checkSessions has no Expose mapping, unlike its neighbours, and starts as an empty
     * PermitCheckSessions.
     */
    var checkSessions = PermitCheckSessions()

    @Expose
    @SerializedName("permitNumber")
    var permitNumber = ""

    @Expose
    @SerializedName("expiryDate")
    var expiryDate = ""
}
