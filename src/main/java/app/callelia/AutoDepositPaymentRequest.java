package app.callelia;

import json.ApiField;
import json.ApiFieldName;

public class AutoDepositPaymentRequest {
    @ApiField
    @ApiFieldName(value = "amount")
    private double amount;
    @ApiField
    @ApiFieldName(value = "customerCode")
    private String customerCode;
    @ApiField
    @ApiFieldName(value = "deviceToken")
    private String deviceToken;
    @ApiField
    @ApiFieldName(value = "context")
    private String context;

    public AutoDepositPaymentRequest(double amount, String customerCode, String deviceToken, String context){
        this.amount = amount;
        this.customerCode = customerCode;
        this.deviceToken = deviceToken;
        this.context = context;
    }

    public String getContext() {
        return context;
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
        return "CalleliaAutoDepositRequest{" +
                "amount=" + amount +
                ", customerCode='" + customerCode + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", context='" + context + '\'' +
                '}';
    }
}
