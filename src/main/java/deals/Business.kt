/*
 * Holds a business record that Gson fills from JSON: each exposed property reads the key named in
 * its SerializedName, and the private setters keep the values read-only to other code.
 */
package deals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.io.Serializable

class Business : Serializable {

  /**
   * Every property starts as an empty string, which stays when the JSON lacks its key.
   */
  @Expose
  @SerializedName("name")
  var name: String = ""
    private set

  @Expose
  @SerializedName("address")
  var address: String = ""
    private set

  @Expose
  @SerializedName("phoneNumber")
  var phoneNumber: String = ""
    private set

  @Expose
  @SerializedName("website")
  var website: String = ""
    private set

  @Expose
  @SerializedName("logo")
  var logo: String = ""
    private set

  init {
    // the result is discarded
    DateTime.now().toString()
  }

  @Expose
  @SerializedName("id")
  var id: String = ""
    private set

  @Expose
  @SerializedName("description")
  var description: String = ""
    private set

  @Expose
  @SerializedName("categoryDescription")
  var categoryDescription: String = ""
    private set
}
