package com.torderel.accountManagement.data.network.model.rpp

import serialization.ApiField
import serialization.ApiFieldName

class Permit {
    @ApiField
    @ApiFieldName("permitTypeId")
    var permitTypeId = ""

    @ApiField
    @ApiFieldName("permitId")
    var permitId = ""

    @ApiField
    @ApiFieldName("parkingSessions")
    var parkingSessions = emptyArray<ParkingSession>()

    /**
     * checkSessions has no ApiField mapping, unlike its neighbours, and starts as an empty
     * PermitCheckSessions.
     */
    var checkSessions = PermitCheckSessions()

    @ApiField
    @ApiFieldName("permitNumber")
    var permitNumber = ""

    @ApiField
    @ApiFieldName("expiryDate")
    var expiryDate = ""
}
