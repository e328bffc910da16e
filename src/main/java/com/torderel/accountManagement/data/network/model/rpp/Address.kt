package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Address {

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("address")
    var address = ""

    /**
     * permits carries no Expose mapping, unlike the fields above.
     */
    var permits: List<Permit> = ArrayList()

    override fun toString() = address
}
