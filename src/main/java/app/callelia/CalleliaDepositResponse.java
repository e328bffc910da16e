/*
 * Maps a deposit reply of status and message from JSON through Gson and exposes both as read-only
 * strings, which stay null when the key is absent.
 */
package app.callelia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalleliaDepositResponse {
    @Expose
    @SerializedName ( value = "status")
    private String status;

    @Expose
    @SerializedName ( value = "message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "CalleliaDeposit{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
