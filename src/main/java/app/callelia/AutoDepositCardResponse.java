/*
 * Holds a reply about an auto-deposit card, read and written by Gson. It has eleven String fields,
 * each bound to the JSON key of the same name. Each field is also marked @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation still includes it. Only operationType has a getter;
 * the other values can be seen only through toString, which prints every field in declaration
 * order.
 */
package app.callelia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDepositCardResponse {
    @Expose
    @SerializedName(value = "customerCode")
    private String customerCode;

    @Expose
    @SerializedName(value = "operationType")
    private String operationType;

    @Expose
    @SerializedName(value = "altpayUserId")
    private String altpayUserId;

    /**
     * autoDeposit and autoDepositAmount are declared as String here, unlike the boolean in
     * AutoDepositInfoResponse, so the reply value is stored as text without boolean or numeric
     * typing.
     */
    @Expose
    @SerializedName(value = "autoDeposit")
    private String autoDeposit;

    @Expose
    @SerializedName(value = "autoDepositAmount")
    private String autoDepositAmount;

    @Expose
    @SerializedName(value = "ticket")
    private String ticket;

    @Expose
    @SerializedName(value = "checkoutUrl")
    private String checkoutUrl;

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



    public String getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field appears as null inside the quotes; the
        // label at the front is a fixed literal, not taken from the class name.
        return "CalleliaDeleteCardResponse{" +
                "customerCode='" + customerCode + '\'' +
                ", operationType='" + operationType + '\'' +
                ", altpayUserId='" + altpayUserId + '\'' +
                ", autoDeposit='" + autoDeposit + '\'' +
                ", autoDepositAmount='" + autoDepositAmount + '\'' +
                ", ticket='" + ticket + '\'' +
                ", checkoutUrl='" + checkoutUrl + '\'' +
                ", testMode='" + testMode + '\'' +
                ", creditCardNo='" + creditCardNo + '\'' +
                ", creditCardType='" + creditCardType + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                '}';
    }
}
