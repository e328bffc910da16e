package com.torderel.accountManagement.data.network.model.rpp

import serialization.ApiField
import serialization.ApiFieldName

/**
 * Maps only the username field, which starts as an empty string.
 */
class UserInfo {
    @ApiField
    @ApiFieldName("username")
    var username = ""
}
