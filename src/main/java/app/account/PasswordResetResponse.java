/*
 * Holds the reply's "success" flag, read by Gson; a reply without that field leaves it false.
 */
package app.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a password reset request.
 */
public class PasswordResetResponse {
    @Expose
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
