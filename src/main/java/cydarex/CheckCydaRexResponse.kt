/*
 * Holds one JSON response record mapped by Gson, each field bound to its JSON key by
 * SerializedName and marked with Expose for Gson instances that require it. Gson writes the
 * backing fields directly, so the private setters leave the record read-only for other code.
 * durationFrom subtracts a caller-supplied start from endTime and throws NullPointerException when
 * endTime is null. For example, an endTime of 9000 and a start of 6000 give 3000, in whatever unit
 * both values use.
 */
package cydarex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckCydaRexResponse {

    @Expose
    @SerializedName("id")
    var cydaRexId = 0
        private set

    @Expose
    @SerializedName("location")
    var cydaRexLocation: String = ""
        private set

    @Expose
    @SerializedName("licensePlate")
    var cydaRexPlate: String = ""
        private set

    @Expose
    @SerializedName("provinceId")
    private var cydaRexProvinceId = 0

    @Expose
    @SerializedName("startTime")
    private var cydaRexStartTime: Long? = null

    @Expose
    @SerializedName("endTime")
    var cydaRexEndTime: Long? = null
        private set

    @Expose
    @SerializedName("accessCode")
    var cydaRexAccessCode: String? = null
        private set

    @Expose
    @SerializedName("portalUser")
    private var cydaRexPortalUser: String = ""

    @Expose
    @SerializedName("cost")
    var cydaRexCost: Double? = null
        private set

    /***********************************************************************************************
     * EXTERNAL FUNCTIONS
     **********************************************************************************************/

    fun durationFrom(startTime: Long): Long = cydaRexEndTime!! - startTime

    override fun toString(): String {
        // Prints every field except accessCode, and null fields appear as null.
        return String.format("CheckCydaRexResponse{cydaRexId=%s, cydaRexLocation=\'%s\', cydaRexPlate=\'%s\', cydaRexProvinceId=%s, cydaRexStartTime=%s, cydaRexEndTime=%s, cydaRexPortalUser=\'%s\', cydaRexCost=\'%s\'}", cydaRexId, cydaRexLocation, cydaRexPlate, cydaRexProvinceId, cydaRexStartTime, cydaRexEndTime, cydaRexPortalUser, cydaRexCost)
    }

}
