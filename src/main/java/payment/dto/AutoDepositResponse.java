package payment.dto;

import json.ApiField;
import json.ApiFieldName;

/**
 * Auto-deposit reply; it carries only getters, so it is filled by the annotation-driven JSON
 * mapper rather than constructed in code.
 */
public class AutoDepositResponse {
    @ApiFieldName(value="url")
    @ApiField
    private String url;

    @ApiFieldName(value="merchantId")
    @ApiField
    private String merchantId;

    /**
     * Wire names differ from field names here and for returnUrl, so a JSON key change means
     * editing the annotation, not the field.
     */
    @ApiFieldName(value="trnLanguage")
    @ApiField
    private String language;

    @ApiFieldName(value="trnReturnUrl")
    @ApiField
    private String returnUrl;

    @ApiFieldName(value="serviceVersion")
    @ApiField
    private String serviceVersion;

    @ApiFieldName(value="customerCode")
    @ApiField
    private String customerCode;

    @ApiFieldName(value="operationType")
    @ApiField
    private String operationType;

    /**
     * Primitive int, so an absent key leaves it at 0 instead of null.
     */
    @ApiFieldName(value="altpayUserId")
    @ApiField
    private int altpayUserId;

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @ApiFieldName(value="autoDeposit")
    @ApiField
    private boolean autoDeposit;

    @ApiFieldName(value="hashValue")
    @ApiField
    private String hashValue;

    public int getAltpayUserId() {
        return altpayUserId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getHashValue() {
        return hashValue;
    }

    public String getLanguage() {
        return language;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAutoDeposit() {
        return autoDeposit;
    }

    @Override
    public String toString() {
        // The quote before isAutoDeposit is stray and the hash value prints unquoted, so this text
        // does not follow the single-quote format used for the other string fields.
        return "AutoDepositResponse{" +
                "url='" + url + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", language='" + language + '\'' +
                ", returnUrl='" + returnUrl + '\'' +
                ", serviceVersion='" + serviceVersion + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", operationType='" + operationType + '\'' +
                ", altpayUserId=" + altpayUserId +
                "', isAutoDeposit=" + autoDeposit +
                ", hashValue=" + hashValue +
                '}';
    }
}
