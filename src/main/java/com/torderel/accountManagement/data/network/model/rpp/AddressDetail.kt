/*
 * Holds one rppZone, which starts as an empty RppZone.
 */
package com.torderel.accountManagement.data.network.model.rpp

class AddressDetail {
    var rppZone = RppZone()
}
