package app.callelia;

import json.ApiField;
import json.ApiFieldName;

public class AutoDepositInfoResponse {
    @ApiField
    @ApiFieldName(value = "checkoutUrl")
    private String checkoutUrl;

    @ApiField
    @ApiFieldName(value = "checkoutId")
    private String checkoutId;

    @ApiField
    @ApiFieldName(value = "processingCountry")
    private String processingCountry;

    @ApiField
    @ApiFieldName(value = "paymentProfileUrl")
    private String paymentProfileUrl;

    @ApiField
    @ApiFieldName(value = "environment")
    private String environment;

    @ApiField
    @ApiFieldName(value = "customerCode")
    private String customerCode;

    @ApiField
    @ApiFieldName(value = "operationType")
    private String operationType;

    /**
     * altpayUserId is an int here, but AutoDepositCardResponse maps the same key to a String. This
     * class therefore expects a numeric JSON value.
     */
    @ApiField
    @ApiFieldName(value = "altpayUserId")
    private int altpayUserId;

    /**
     * autoDeposit is a boolean here but a String in AutoDepositCardResponse. The two types cannot
     * be swapped when mapping the same payload.
     */
    @ApiField
    @ApiFieldName(value = "autoDeposit")
    private boolean autoDeposit;

    /**
     * autoDepositAmount stays a String, and this class does no numeric parsing of it.
     */
    @ApiField
    @ApiFieldName(value = "autoDepositAmount")
    private String autoDepositAmount;

    @ApiField
    @ApiFieldName(value = "ticket")
    private String ticket;

    @ApiField
    @ApiFieldName(value = "storeId")
    private String storeId;

    @ApiField
    @ApiFieldName(value = "apiToken")
    private String apiToken;

    @ApiField
    @ApiFieldName(value = "jsUrl")
    private String jsUrl;

    @ApiField
    @ApiFieldName(value = "cryptType")
    private String cryptType;

    @ApiField
    @ApiFieldName(value = "resId")
    private String resId;

    @ApiField
    @ApiFieldName(value = "resKey")
    private String resKey;

    @ApiField
    @ApiFieldName(value = "testMode")
    private String testMode;

    @ApiField
    @ApiFieldName(value = "creditCardNo")
    private String creditCardNo;

    @ApiField
    @ApiFieldName(value = "creditCardType")
    private String creditCardType;

    @ApiField
    @ApiFieldName(value = "expiryDate")
    private String expiryDate;

    /**
     * The card details are read-only after mapping because nothing in this class sets them.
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
