package cydarex;

import api.ApiField;
import api.ApiFieldName;

/**
 * Reply to a friend session request, filled from the "id", "cost" and "message" fields.
 */
public class CydaRexResponse {

    @ApiField
    @ApiFieldName("id")
    private int sessionId;
    @ApiField
    @ApiFieldName("cost")
    private double cost;
    @ApiField
    @ApiFieldName("message")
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
