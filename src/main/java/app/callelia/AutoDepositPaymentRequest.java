/*
 * Carries an auto-deposit payment request as a Gson body made of amount, customer code, device
 * token and context. All four are set once in the constructor and read back through getters; there
 * are no setters.
 */
package app.callelia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDepositPaymentRequest {
    /**
     * amount is a double, so Gson writes it as a JSON number; for example, twenty-five is written
     * as 25.0.
     */
    @Expose
    @SerializedName(value = "amount")
    private double amount;
    @Expose
    @SerializedName(value = "customerCode")
    private String customerCode;
    @Expose
    @SerializedName(value = "deviceToken")
    private String deviceToken;
    @Expose
    @SerializedName(value = "context")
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
        // Prints amount unquoted and the three string fields in single quotes.
        return "CalleliaAutoDepositRequest{" +
                "amount=" + amount +
                ", customerCode='" + customerCode + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", context='" + context + '\'' +
                '}';
    }
}
