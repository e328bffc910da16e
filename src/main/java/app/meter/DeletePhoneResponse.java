package app.meter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a phone deletion; "success" when the phone was removed, otherwise a text for the user.
 */
public class DeletePhoneResponse {
    @Expose
    @SerializedName("response")
    private String response;

    public String getResponse() {
        return response;
    }
}
