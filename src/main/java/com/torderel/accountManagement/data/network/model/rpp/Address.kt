package com.torderel.accountManagement.data.network.model.rpp

import serialization.ApiField
import serialization.ApiFieldName

class Address {

    @ApiField
    @ApiFieldName("id")
    var id = ""

    @ApiField
    @ApiFieldName("address")
    var address = ""

    /**
     * permits carries no ApiField mapping, unlike the fields above.
     */
    var permits: List<Permit> = ArrayList()

    override fun toString() = address
}
