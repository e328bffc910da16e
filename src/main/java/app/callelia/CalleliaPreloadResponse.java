/*
 * Maps a preload reply from JSON with Gson. success is held as a string rather than a boolean, and
 * ticket is returned as received, or null if absent.
 */
package app.callelia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalleliaPreloadResponse {
    @Expose
    @SerializedName(value = "success")
    private String success;

    @Expose
    @SerializedName (value = "ticket")
    private String ticket;

    public String getSuccess() {
        return success;
    }

    public String getTicket() {
        return ticket;
    }

    @Override
    public String toString() {
        return "CalleliaPreload{" +
                "success='" + success + '\'' +
                ", ticket='" + ticket + '\'' +
                '}';
    }
}
