/*
 * Holds the values of one friend-session request: the constructor sets all six fields, the getters
 * read them back, and toString renders them for logs. No setters exist, so a built request never
 * changes through this class, and Gson takes the wire names from the SerializedName annotations on
 * the fields.
 */
package cydarex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a friend session; each field is sent under the name given in its SerializedName
 * annotation, so renaming a Java field does not change the wire name.
 */
public class CydaRexRequest {
    @Expose
    @SerializedName("startTime")
    private long startTime;
    @Expose
    @SerializedName("endTime")
    private long endTime;
    @Expose
    @SerializedName("portalUser")
    private String portalUser;
    @Expose
    @SerializedName("licensePlate")
    private String licensePlate;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("cost")
    private double cost;


    /**
     * Stores each argument as given, with no checks; null strings stay null, and the times and the
     * cost can hold any value, including negatives.
     */
    public CydaRexRequest(long startTime, long endTime, String portalUser, String licensePlate, String location, double cost) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.portalUser = portalUser;
        this.licensePlate = licensePlate;
        this.location = location;
        this.cost = cost;
    }

    public double getCost() {
        return cost;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLocation() {
        return location;
    }

    public String getPortalUser() {
        return portalUser;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        // The labels are written by hand, so a new field has to be added here as well.
        return "CydaRexRequest{" +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", portalUser='" + portalUser + '\'' +
                ", licencePlate='" + licensePlate + '\'' +
                ", location='" + location + '\'' +
                ", cost=" + cost +
                '}';
    }
}
