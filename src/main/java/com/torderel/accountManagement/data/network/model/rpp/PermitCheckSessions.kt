/*
 * An empty class with no fields; Permit uses one as its default checkSessions value.
 */
package com.torderel.accountManagement.data.network.model.rpp

class PermitCheckSessions
