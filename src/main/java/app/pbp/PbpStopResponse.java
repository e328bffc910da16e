package app.pbp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to stopping a pay-by-phone session; a status of 0 means the stop failed.
 */
public class PbpStopResponse {
    @Expose
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
