package com.torderel.accountManagement.data.network.model.rpp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Maps the username and display name fields, which start as empty strings.
 */
class UserInfo {
    @Expose
    @SerializedName("username")
    var username = ""

    @Expose
    @SerializedName("displayName")
    var displayName = ""
}
