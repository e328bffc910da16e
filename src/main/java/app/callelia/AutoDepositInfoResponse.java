/*
 * Maps a Gson reply that describes auto-deposit setup: checkout details, store and crypt settings,
 * the auto-deposit flag and amount, and the stored card. Every field is @Expose with an explicit
 * @SerializedName equal to its Java name, so renaming a Java field does not change its JSON key.
 * Callers can read only the card number, card type and expiry date through getters; everything
 * else is reachable only through toString.
 */
package app.callelia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDepositInfoResponse {
    @Expose
    @SerializedName(value = "checkoutUrl")
    private String checkoutUrl;

    @Expose
    @SerializedName(value = "checkoutId")
    private String checkoutId;

    @Expose
    @SerializedName(value = "processingCountry")
    private String processingCountry;

    @Expose
    @SerializedName(value = "paymentProfileUrl")
    private String paymentProfileUrl;

    @Expose
    @SerializedName(value = "environment")
    private String environment;

    @Expose
    @SerializedName(value = "customerCode")
    private String customerCode;

    @Expose
    @SerializedName(value = "operationType")
    private String operationType;

    /**
     * altpayUserId is an int and autoDeposit is a boolean, so an absent key leaves them at 0 and
     * false rather than null, as it would for the String fields.
     */
    @Expose
    @SerializedName(value = "altpayUserId")
    private int altpayUserId;

    @Expose
    @SerializedName(value = "autoDeposit")
    private boolean autoDeposit;

    @Expose
    @SerializedName(value = "autoDepositAmount")
    private String autoDepositAmount;

    @Expose
    @SerializedName(value = "ticket")
    private String ticket;

    @Expose
    @SerializedName(value = "storeId")
    private String storeId;

    @Expose
    @SerializedName(value = "apiToken")
    private String apiToken;

    @Expose
    @SerializedName(value = "jsUrl")
    private String jsUrl;

    @Expose
    @SerializedName(value = "cryptType")
    private String cryptType;

    @Expose
    @SerializedName(value = "resId")
    private String resId;

    @Expose
    @SerializedName(value = "resKey")
    private String resKey;

    @Expose
    @SerializedName(value = "testMode")
    private String testMode;

    @Expose
    @SerializedName(value = "creditCardNo")
    private String creditCardNo;

    @Expose
    @SerializedName(value = "creditCardType")
    private String creditCardType;

    @Expose
    @SerializedName(value = "expiryDate")
    private String expiryDate;

    /**
     * The three card getters return the values as Gson set them, or null when the reply left out
     * the key.
     */
    public String getCreditCardNo() {
        return creditCardNo;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        // The primitive fields altpayUserId and autoDeposit are appended without quotes, and every
        // String field is wrapped in single quotes. For example, 42 prints as altpayUserId=42 and
        // a null checkoutUrl prints as checkoutUrl='null'.
        return "CalleliaAutoDepositResponse{" +
                "checkoutUrl='" + checkoutUrl + '\'' +
                ", checkoutId='" + checkoutId + '\'' +
                ", processingCountry='" + processingCountry + '\'' +
                ", paymentProfileUrl='" + paymentProfileUrl + '\'' +
                ", environment='" + environment + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", operationType='" + operationType + '\'' +
                ", altpayUserId=" + altpayUserId +
                ", autoDeposit=" + autoDeposit +
                ", autoDepositAmount='" + autoDepositAmount + '\'' +
                ", ticket='" + ticket + '\'' +
                ", storeId='" + storeId + '\'' +
                ", apiToken='" + apiToken + '\'' +
                ", jsUrl='" + jsUrl + '\'' +
                ", cryptType='" + cryptType + '\'' +
                ", resId='" + resId + '\'' +
                ", resKey='" + resKey + '\'' +
                ", testMode='" + testMode + '\'' +
                ", creditCardNo='" + creditCardNo + '\'' +
                ", creditCardType='" + creditCardType + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                '}';
    }
}
