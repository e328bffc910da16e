package app.callelia;

import json.ApiField;
import json.ApiFieldName;

/**
 * Outcome of a deposit call. Status and message are both raw Strings and are not parsed into codes
 * or flags here.
 */
public class CalleliaDepositResponse {
    @ApiField
    @ApiFieldName ( value = "status")
    private String status;

    @ApiField
    @ApiFieldName ( value = "message")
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
