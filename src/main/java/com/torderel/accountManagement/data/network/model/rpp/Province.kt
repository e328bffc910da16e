/*
 * Gson model of a province's name, id and code. Each defaults to an empty string when the key is
 * absent.
 */
package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Province {
    @Expose
    @SerializedName("name")
    var name = ""

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("code")
    var code = ""
}
