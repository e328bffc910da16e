package com.torderel.accountManagement.data.network.model.rpp

import serialization.ApiField
import serialization.ApiFieldName

/**
 * Dates are kept as raw strings; province starts as an empty Province, never null.
 */
class ParkingSession {
    @ApiField
    @ApiFieldName("id")
    var id = ""

    @ApiField
    @ApiFieldName("licensePlate")
    var licensePlate = ""

    @ApiField
    @ApiFieldName("activationDateTime")
    var activationDateTime = ""

    @ApiField
    @ApiFieldName("deactivationDateTime")
    var deactivationDateTime = ""

    @ApiField
    @ApiFieldName("province")
    var province = Province()
}
