package app.phone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a phone deletion: the id of the phone to remove.
 */
public class DeletePhoneRequest {
    @Expose
    @SerializedName("id")
    private int id;

    public DeletePhoneRequest(int id) {
        this.id = id;
    }
}
