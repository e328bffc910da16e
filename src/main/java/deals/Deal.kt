/*
 * Holds one deal read by Gson, whose title, description and expiry keys are lowercase names unlike
 * the properties; setters are private.
 */
package deals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Deal : Serializable {

  @Expose
  @SerializedName("dealtitle")
  var title: String = ""
    private set

  @Expose
  @SerializedName("dealdescription")
  var description: String = ""
    private set

  @Expose
  @SerializedName("couponCode")
  var couponCode: String = ""
    private set

  /**
   * Kept as raw text, unparsed.
   */
  @Expose
  @SerializedName("expirydate")
  var expiryDate: String = ""
    private set
}
