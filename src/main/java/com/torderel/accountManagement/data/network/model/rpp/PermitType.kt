/*
 * Gson model pairing a permit type's code with its id, both empty by default.
 */
package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PermitType {
    @Expose
    @SerializedName("code")
    var code = ""

    @Expose
    @SerializedName("id")
    var id = ""
}
