/*
 * Holds the reply to a friend-session request. There are no setters or constructor, so Gson fills
 * the three fields by reflection from the JSON names id, cost and message.
 */
package cydarex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CydaRexResponse {

    @Expose
    @SerializedName("id")
    private int sessionId;
    /**
     * Read only by toString; no getter exposes it.
     */
    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("message")
    private String message;

    public int getSessionId() {

        return sessionId;
    }

    public String getMessage() {

        return message;
    }

    @Override
    public String toString() {
        // The log labels differ from the wire names, for example "cydaRexId" for "id".
        return "CydaRexResponse{" +
                "cydaRexId=" + sessionId +
                ", cydaRexCost=" + cost +
                ", message=" + message +
                '}';
    }
}
