package app.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a request that acts on a parking session (for example "start") for a user, zone and plate.
 */
public class ParkingSessionRequest {
    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("zone")
    private String zone;

    @Expose
    @SerializedName("licensePlate")
    private String licensePlate;

    @Expose
    @SerializedName("action")
    private String action;

    public ParkingSessionRequest(String userId, String zone, String licensePlate, String action) {
        this.userId = userId;
        this.zone = zone;
        this.licensePlate = licensePlate;
        this.action = action;
    }
}
