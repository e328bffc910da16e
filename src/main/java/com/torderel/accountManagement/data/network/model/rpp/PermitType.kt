package com.torderel.accountManagement.data.network.model.rpp

import serialization.ApiField
import serialization.ApiFieldName

/**
 * Both fields start as empty strings until mapped from the API.
 */
class PermitType {
    @ApiField
    @ApiFieldName("code")
    var code = ""

    @ApiField
    @ApiFieldName("id")
    var id = ""
}
