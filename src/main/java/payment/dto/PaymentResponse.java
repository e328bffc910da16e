package payment.dto;

import json.ApiField;
import json.ApiFieldName;

/**
 * Payment reply populated by the JSON mapper; only some fields have getters, and the rest are
 * visible only through toString.
 */
public class PaymentResponse {

    /**
     * Primitive numeric fields default to 0 when the key is missing, so 0 cannot be told apart
     * from an absent value.
     */
    @ApiField
    @ApiFieldName("companyId")
    private int companyId;

    @ApiField
    @ApiFieldName("amount")
    private double amount;

    @ApiField
    @ApiFieldName("hashValue")
    private String hashValue;

    @ApiField
    @ApiFieldName("merchantId")
    private String merchantId;

    @ApiField
    @ApiFieldName("userEmail")
    private String userEmail;

    @ApiField
    @ApiFieldName("vendorUrl")
    private String vendorUrl;

    @ApiField
    @ApiFieldName("context")
    private String context;

    @ApiField
    @ApiFieldName("receiptNumber")
    private int receiptNumber;

    @ApiField
    @ApiFieldName("paymentDate")
    private String paymentDate;

    @ApiField
    @ApiFieldName("username")
    private String username;

    @ApiField
    @ApiFieldName("altpayUserId")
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
        // Labels userName and altPayUserId differ in case from the wire names username and
        // altpayUserId.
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
