/*
 * Holds a payment reply that Gson fills from JSON, each field mapped to the key in its
 * SerializedName; five fields have getters, and toString prints all eleven. Absent keys leave the
 * ints 0, amount 0.0 and the strings null.
 */
package payment.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @Expose
    @SerializedName("companyId")
    private int companyId;

    /**
     * A double, so amounts are binary floating point; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("hashValue")
    private String hashValue;

    @Expose
    @SerializedName("merchantId")
    private String merchantId;

    @Expose
    @SerializedName("userEmail")
    private String userEmail;

    @Expose
    @SerializedName("vendorUrl")
    private String vendorUrl;

    @Expose
    @SerializedName("context")
    private String context;

    @Expose
    @SerializedName("receiptNumber")
    private int receiptNumber;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @Expose
    @SerializedName("paymentDate")
    private String paymentDate;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("altpayUserId")
    private int altpayUserId;

    public String getHashValue() {
        return hashValue;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getReceiptNumber() {
        return receiptNumber;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getVendorUrl() {
        return vendorUrl;
    }

    @Override
    public String toString() {
        // The labels userName and altPayUserId differ in case from the JSON keys username and
        // altpayUserId, so the printed text does not match the wire keys exactly.
        return "PaymentResponse{" +
                "companyId=" + companyId +
                ", amount=" + amount +
                ", hashValue='" + hashValue + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", vendorUrl='" + vendorUrl + '\'' +
                ", context='" + context + '\'' +
                ", receiptNumber=" + receiptNumber +
                ", paymentDate='" + paymentDate + '\'' +
                ", userName='" + username + '\'' +
                ", altPayUserId=" + altpayUserId +
                '}';
    }
}
