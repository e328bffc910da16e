package com.torderel.accountManagement.data.network.model.rpp

import serialization.ApiField
import serialization.ApiFieldName

/**
 * ParkingSession holds one of these, starting with empty name and id.
 */
class Province {
    @ApiField
    @ApiFieldName("name")
    var name = ""

    @ApiField
    @ApiFieldName("id")
    var id = ""
}
