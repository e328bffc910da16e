package app.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a session check: the phone (or user) whose parking session is looked up.
 */
public class CheckSessionRequest {
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public CheckSessionRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
