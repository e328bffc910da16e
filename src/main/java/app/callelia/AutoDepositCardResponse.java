package app.callelia;

import json.ApiField;
import json.ApiFieldName;

/**
 * Response for a card operation on an auto-deposit profile. Only operationType has a getter, so
 * callers branch on that value. The other fields appear only in toString.
 */
public class AutoDepositCardResponse {
    @ApiField
    @ApiFieldName(value = "customerCode")
    private String customerCode;

    @ApiField
    @ApiFieldName(value = "operationType")
    private String operationType;

    /**
     * altpayUserId and autoDeposit are kept as Strings here, unlike the int and boolean in
     * AutoDepositInfoResponse. No number or boolean conversion of these keys happens in this
     * class.
     */
    @ApiField
    @ApiFieldName(value = "altpayUserId")
    private String altpayUserId;

    @ApiField
    @ApiFieldName(value = "autoDeposit")
    private String autoDeposit;

    @ApiField
    @ApiFieldName(value = "autoDepositAmount")
    private String autoDepositAmount;

    @ApiField
    @ApiFieldName(value = "ticket")
    private String ticket;

    @ApiField
    @ApiFieldName(value = "checkoutUrl")
    private String checkoutUrl;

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



    public String getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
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
