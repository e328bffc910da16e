package app.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for response from a password change
 */
public class PasswordResponse {
    /**
     * Whether the operation succeeded.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * Reads false when the response omitted the success key, since that is the boolean default.
     */
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "PasswordResponse{" +
                "isSuccessful=" + success +
                '}';
    }
}
