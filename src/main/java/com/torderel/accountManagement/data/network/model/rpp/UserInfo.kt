package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Maps only the username field, which starts as an empty string.
 */
class UserInfo {
    @Expose
    @SerializedName("username")
    var username = ""
}
