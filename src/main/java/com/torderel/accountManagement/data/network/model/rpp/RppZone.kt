/*
 * An empty class with no fields; AddressDetail uses one as its default rppZone.
 */
package com.torderel.accountManagement.data.network.model.rpp

class RppZone
