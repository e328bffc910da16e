package app.callelia;

import json.ApiField;
import json.ApiFieldName;

/**
 * Result of the preload step. success is a String, not a boolean, so callers compare its text.
 * ticket is returned alongside it.
 */
public class CalleliaPreloadResponse {
    @ApiField
    @ApiFieldName(value = "success")
    private String success;

    @ApiField
    @ApiFieldName (value = "ticket")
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
