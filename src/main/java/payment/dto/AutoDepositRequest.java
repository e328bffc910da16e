package payment.dto;

import json.ApiField;
import json.ApiFieldName;

/**
 * Request body for an auto-deposit call; each field is serialized under the name given in its
 * ApiFieldName annotation, so renaming a Java field does not change the wire name.
 */
public class AutoDepositRequest {
    @ApiFieldName("amount")
    @ApiField
    private double amount;

    @ApiFieldName("customerCode")
    @ApiField
    private String customerCode;

    @ApiFieldName("deviceToken")
    @ApiField
    private String deviceToken;

    public AutoDepositRequest(double amount, String customerCode, String deviceToken) {
        this.amount = amount;
        this.customerCode = customerCode;
        this.deviceToken = deviceToken;
    }

    public double getAmount() {
        return amount;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    @Override
    public String toString() {
        // Prints the device token in full, so this output carries whatever the token holds
        // wherever it is logged.
        return "AutoDepositRequest{" +
                "amount=" + amount +
                ", customerCode='" + customerCode + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                '}';
    }
}
