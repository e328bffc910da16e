/*
 * Gson model that reads the JSON key balance into a double; if that key is missing, the value
 * stays at 0.0.
 */
package balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Account balance in dollars.
 */
public class BalanceResponse {
    @Expose
    @SerializedName("balance")
    private double balance;

    public double getBalance() {
        return balance;
    }
}
