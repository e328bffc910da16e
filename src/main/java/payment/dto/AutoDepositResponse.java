/*
 * Holds the reply to an auto-deposit request as Gson fills it from JSON; each field takes the JSON
 * key in its SerializedName, and the class offers only getters plus a toString that prints every
 * field. Fields are set reflectively, so a key missing from the JSON leaves the strings null,
 * altpayUserId 0 and autoDeposit false.
 */
package payment.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDepositResponse {
    @SerializedName(value="url")
    @Expose
    private String url;

    @SerializedName(value="merchantId")
    @Expose
    private String merchantId;

    /**
     * The JSON key is trnLanguage, so renaming this field or its getter leaves parsing intact,
     * while changing the annotation breaks it.
     */
    @SerializedName(value="trnLanguage")
    @Expose
    private String language;

    /**
     * Read from trnReturnUrl, not returnUrl.
     */
    @SerializedName(value="trnReturnUrl")
    @Expose
    private String returnUrl;

    @SerializedName(value="serviceVersion")
    @Expose
    private String serviceVersion;

    @SerializedName(value="customerCode")
    @Expose
    private String customerCode;

    @SerializedName(value="operationType")
    @Expose
    private String operationType;

    /**
     * Kept as int, so a JSON value with a fraction or beyond int range makes Gson parsing fail.
     */
    @SerializedName(value="altpayUserId")
    @Expose
    private int altpayUserId;

    /**
     * Exposed through isAutoDeposit rather than a get-prefixed getter.
     */
    @SerializedName(value="autoDeposit")
    @Expose
    private boolean autoDeposit;

    @SerializedName(value="hashValue")
    @Expose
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
