package payment.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for an auto-deposit call; each field is serialized under the name given in its
 * SerializedName annotation, so renaming a Java field does not change the wire name.
 */
public class AutoDepositRequest {
    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    @SerializedName("deviceToken")
    @Expose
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
